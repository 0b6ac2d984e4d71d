/*
 * Shows one staff member's details, using staffId, siteId and region from the navigation
 * arguments. onCreateView inflates the data-bound layout, logs a screen view, binds the view model
 * and sets up the toolbar. onViewCreated then sets the title, starts the load and observes the
 * results. The binding exists only between onCreateView and onDestroyView, so later callbacks
 * reach it through null-safe calls. A retry request from the empty screen runs the same load
 * again, and each staff value that arrives redraws the Compose avatar.
 */
package com.weldaza.fma.feature.staff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.weldaza.fma.core.compose.Avatar
import com.weldaza.fma.feature.common.navigation.setupToolbar
import com.weldaza.fma.views.fragments.FMAFragment
import com.weldaza.sportsethealthandfitness.R
import com.mindbodyonline.lumber.breadcrumb.NewRelicLog
import databinding.FragmentStaffDetailBinding
import formatting.initials
import analytics.Analytics
import analytics.logBreadcrumb
import breadcrumb.regionAttributes
import org.koin.androidx.viewmodel.ext.android.viewModel

class StaffDetailFragment : FMAFragment() {

    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment does not
     * hold on to a destroyed view hierarchy.
     */
    private var _binding: FragmentStaffDetailBinding? = null
    private val args: StaffDetailArgs by navArgs()
    /**
     * Resolved through Koin and scoped to this fragment, so it outlives view recreation while
     * loadStaff runs again for each new view.
     */
    private val viewModel: StaffDetailViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentStaffDetailBinding.inflate(inflater)
        // Runs on every view creation, so coming back to this screen from the back stack logs
        // another screen view.
        trackScreenView(args.region)
        _binding = binding
        binding.viewModel = viewModel
        // Without a lifecycle owner the layout's LiveData expressions would not update. Using the
        // view's owner stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        /* Set up the toolbar */
        binding.compactToolbar.toolbar.setupToolbar(navController = findNavController(), activity = activity)

        binding.compactToolbar.toolbar.navigationContentDescription = getString(R.string.back)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the title.
        _binding?.compactToolbar?.toolbar?.title = context?.getString(R.string.staff)

        // Load the staff member's details.
        viewModel.loadStaff(args.staffId, args.siteId)

        // Reload the staff member's details when the empty screen requests a retry.
        viewModel.emptyScreenViewModel.retryRequested.observe(viewLifecycleOwner) {
            // Only a true emission triggers a reload; false values are ignored.
            if (it) {
                viewModel.loadStaff(args.staffId, args.siteId)
            }
        }

        // Display the staff's profile image or initials.
        viewModel.staff.observe(viewLifecycleOwner) { staffMember ->
            _binding?.profilePicsContainer?.setContent {
                // setContent replaces the previous composition, so the avatar always shows the
                // most recently loaded staff member.
                val initials = staffMember.initials
                val profilePicSize = dimensionResource(id = R.dimen.staff_bio_profile_pic)
                val textColor = colorResource(id = R.color.pictureDefaultTextColor)
                val background = colorResource(id = R.color.pictureDefaultBackground)

                Avatar(
                    initials = initials,
                    imageUrl = staffMember.imageUrl,
                    contentDescription = getString(R.string.profile_picture),
                    size = profilePicSize,
                    textColor = textColor,
                    backgroundColor = background
                )
            }
        }
    }

    // Records a screen-view breadcrumb carrying the region.
    private fun trackScreenView(region: String) {
        // The logger's name is used as the breadcrumb name, and the attributes are built from the
        // region.
        logBreadcrumb(
            Analytics.logger.name,
            NewRelicLog.BreadcrumbType.SCREEN_VIEW,
            regionAttributes(region),
            Analytics.logger
        )
    }
}
