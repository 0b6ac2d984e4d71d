/*
 * Turns the classId from its launch arguments into ClassDetailsBookingArgs with the back button
 * shown. It then installs class_details_nav with those arguments for the start destination.
 */
package com.weldaza.fma.feature.home.presentation

import databinding.ActivityClassDetailsBinding
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.weldaza.fma.feature.book.ClassDetailsBookingArgs
import com.weldaza.fma.feature.common.activity.BmaAppCompatActivity
import com.weldaza.sportsethealthandfitness.R

/** Hosts the class details screen */
class ClassDetailsActivity: BmaAppCompatActivity() {

    private val args: ClassDetailsArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityClassDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup nav graph
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // copy changes only showBackButton and leaves the rest of the factory's defaults as they
        // are.
        val classDetailsArgs = ClassDetailsBookingArgs.Factory.create(args.classId).copy(
            showBackButton = true
        )

        // Passing the bundle through setGraph is how the start destination gets the class id. The
        // host fragment's graph has to be set here rather than declared in the layout.
        navHostFragment.navController
            .setGraph(R.navigation.class_details_nav, classDetailsArgs.toBundle())
    }
}
