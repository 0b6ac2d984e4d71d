/*
 * Shows an appointment's details and the user it is for. Its arguments are read through navArgs
 * and the selected user comes from the shared UserViewModel. AppointmentDetailsFragmentConfig
 * writes and reads the same two bundle keys, so toBundle and fromBundle round-trip. Unlike class
 * details, the user is changed in a popup over this screen, not on another destination. The popup
 * is given the shared view model, and this screen observes its selectedUser. When the flag is set,
 * a snackbar confirms the update.
 */
package com.weldaza.fma.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.weldaza.fma.feature.common.navigation.setupToolbar
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel
import com.weldaza.fma.feature.familyaccounts.presentation.view.UserSelectionPopupWindow
import com.weldaza.sportsethealthandfitness.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

data class AppointmentDetailsFragmentConfig(val appointmentId: Long, val showUpdateSuccessSnackbarMessage: Boolean = false) : NavArgs {

    fun toBundle() = bundleOf("appointmentId" to appointmentId, "showUpdateSuccessSnackbarMessage" to showUpdateSuccessSnackbarMessage)

    object Factory {
        fun create(appointmentId: Long) = AppointmentDetailsFragmentConfig(appointmentId)
    }

    companion object {
        /**
         * A missing flag reads as false, so the snackbar shows only when a caller has set it.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            AppointmentDetailsFragmentConfig(bundle.getLong("appointmentId"), bundle.getBoolean("showUpdateSuccessSnackbarMessage"))
    }
}

class AppointmentDetailsFragment : Fragment(R.layout.fragment_details) {

    private val args: AppointmentDetailsFragmentConfig by navArgs()
    private val userViewModel: UserViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar).run {
            title = getString(R.string.appointment_details)
            // Always a child toolbar: the back arrow navigates up, or finishes the activity when
            // there is nothing to go up to.
            setupToolbar(findNavController(), activity)
        }
        view.findViewById<TextView>(R.id.detailsId).text = getString(R.string.appointment_id, args.appointmentId)
        view.findViewById<TextView>(R.id.detailsUser).run {
            userViewModel.selectedUser.observe(viewLifecycleOwner) { text = getString(R.string.appointment_for, it.name) }
            setOnClickListener { UserSelectionPopupWindow(context, layoutInflater, viewLifecycleOwner, userViewModel, R.string.choose_user).showCenteredOn(it) }
        }
        if (args.showUpdateSuccessSnackbarMessage) Snackbar.make(view, R.string.appointment_updated, Snackbar.LENGTH_LONG).show()
    }
}
