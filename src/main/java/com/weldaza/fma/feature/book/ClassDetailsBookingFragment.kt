/*
 * Shows a class's details and the user it is booked for. Its arguments come from the navigation
 * bundle, and the selected user comes from the shared UserViewModel. ClassDetailsBookingArgs
 * writes and reads the same two keys, so toBundle and fromBundle round-trip. Tapping the user line
 * navigates to the user-selection destination, and the screen sees the new choice through the
 * shared selectedUser LiveData.
 */
package com.weldaza.fma.feature.book

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.weldaza.fma.feature.common.navigation.setupAsChildToolbar
import com.weldaza.fma.feature.common.navigation.setupAsRootToolbar
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel
import com.weldaza.sportsethealthandfitness.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

data class ClassDetailsBookingArgs(val classId: Long, val showBackButton: Boolean = false) : NavArgs {

    fun toBundle() = bundleOf("classId" to classId, "showBackButton" to showBackButton)

    object Factory {
        fun create(classId: Long) = ClassDetailsBookingArgs(classId)
    }

    companion object {
        /**
         * Missing keys read as 0 and false, so a bundle without classId yields class 0 with no
         * back button instead of failing.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ClassDetailsBookingArgs(bundle.getLong("classId"), bundle.getBoolean("showBackButton"))
    }
}

class ClassDetailsBookingFragment : Fragment(R.layout.fragment_details) {

    private val args: ClassDetailsBookingArgs by navArgs()
    private val userViewModel: UserViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar).run {
            title = getString(R.string.class_details)
            // Root toolbars get no navigation icon, so only the child variant offers a way up.
            if (args.showBackButton) setupAsChildToolbar(findNavController(), activity) else setupAsRootToolbar(findNavController(), activity)
        }
        view.findViewById<TextView>(R.id.detailsId).text = getString(R.string.class_id, args.classId)
        view.findViewById<TextView>(R.id.detailsUser).run {
            userViewModel.selectedUser.observe(viewLifecycleOwner) { text = getString(R.string.booked_for, it.name) }
            setOnClickListener { findNavController().navigate(R.id.userSelection) }
        }
    }
}
