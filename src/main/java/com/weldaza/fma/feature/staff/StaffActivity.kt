/*
 * Hosts the staff screens: it inflates the activity layout, finds its NavHostFragment and starts
 * the staff navigation graph, handing over the launching intent's extras.
 */
package com.weldaza.fma.feature.staff

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.weldaza.fma.feature.common.activity.BmaAppCompatActivity
import com.weldaza.sportsethealthandfitness.R

class StaffActivity : BmaAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff)

        // Get the NavController for the staffNavHostFragment container
        val navController = (supportFragmentManager.findFragmentById(R.id.staffNavHostFragment) as NavHostFragment).navController
        // The intent extras become the start destination's arguments, so screens reading navArgs
        // get values from whoever started this activity.
        navController.setGraph(R.navigation.staff_nav, intent.extras)
    }
}
