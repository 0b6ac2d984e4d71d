/*
 * Reads the appointment id from its launch arguments and builds the fragment config for it with
 * the update-success snackbar turned on. It then starts appointment_details_legacy_nav with that
 * config as the start destination's arguments.
 */
package com.weldaza.fma.feature.home.presentation

import databinding.ActivityAppointmentDetailsLegacyBinding
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.weldaza.fma.feature.common.activity.BmaAppCompatActivity
import com.weldaza.fma.views.fragments.AppointmentDetailsFragmentConfig
import com.weldaza.sportsethealthandfitness.R

/** Hosts the legacy appointment details screen */
class AppointmentDetailsActivityLegacy: BmaAppCompatActivity() {

    /**
     * navArgs reads AppointmentDetailsArgs lazily from the intent extras, so the first access
     * happens in onCreate, once the intent is available.
     */
    private val args: AppointmentDetailsArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityAppointmentDetailsLegacyBinding =
            ActivityAppointmentDetailsLegacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup nav graph
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // copy keeps every default the factory sets and changes only
        // showUpdateSuccessSnackbarMessage.
        val appointmentDetailsArgs = AppointmentDetailsFragmentConfig.Factory.create(args.appointmentId).copy(
            showUpdateSuccessSnackbarMessage = true,
        )

        // The graph is set in code so its start destination receives this bundle. The cast above
        // requires the nav_host_fragment view in the layout to be a NavHostFragment.
        navHostFragment.navController
            .setGraph(R.navigation.appointment_details_legacy_nav, appointmentDetailsArgs.toBundle())
    }
}
