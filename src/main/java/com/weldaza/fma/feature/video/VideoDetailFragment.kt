/*
 * Shows one video's details and player screen. On view creation it records a screen view, sets up
 * the toolbar and observes the view model's video and loading state. It then asks the view model
 * to load the video named by the navigation argument. A successful result adds a child player
 * fragment once and fills the text views from a display model. A failure shows a single error
 * dialog, replacing any earlier one, whose buttons either retry the load or go back. Going back
 * pops the navigation back stack, or finishes the activity when nothing can be popped.
 */
package com.weldaza.fma.feature.video

import analytics.Analytics
import analytics.ScreenCategories
import analytics.ScreenNames

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.weldaza.fma.core.data.remote.exception.NoNetworkException
import com.weldaza.fma.core.functional.Resource
import com.weldaza.fma.feature.common.navigation.setupAsChildToolbar
import com.weldaza.fma.feature.common.navigation.setupAsRootToolbar
import com.weldaza.fma.feature.profile.presentation.GenericErrorDialog
import com.weldaza.fma.feature.profile.presentation.NetworkErrorDialog
import com.weldaza.sportsethealthandfitness.R

import databinding.FragmentVideoDetailBinding

import mapper.VideoMappers

import model.Video

import org.koin.androidx.viewmodel.ext.android.viewModel

import tracking.TrackingParams

class VideoDetailFragment : Fragment(R.layout.fragment_video_detail) {

    private val navArgs: VideoDetailsFragmentConfig by navArgs()
    private val viewModel: VideoDetailViewModel by viewModel()

    /**
     * Nullable so showVideo skips its text updates while no view is held; it is assigned at the
     * end of onViewCreated and cleared in onDestroyView.
     */
    private var binding: FragmentVideoDetailBinding? = null

    companion object {
        private const val TAG_EXO_PLAYER = "video_player"
        private const val TAG_ERROR_DIALOG = "video_error_dialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a videoId of "abc" the parameters become VIDEO_ID → "abc"; a null id gives an empty
        // map, so the screen view is still tracked.
        val analyticsParams = navArgs.videoId?.let {
            mapOf(TrackingParams.Key.VIDEO_ID to it)
        } ?: emptyMap()
        Analytics.trackScreenView(
            screen = ScreenCategories.video(),
            screenClass = ScreenNames.videoDetail(),
            arguments = analyticsParams
        )

        val viewBinding = FragmentVideoDetailBinding.bind(view)

        // navigateBack does not end this method, so the remaining setup still runs, and the later
        // let on videoId skips the load.
        if (videoId == null) {
            navigateBack()
        }

        viewBinding.toolbar?.toolbar?.let {
            if (navArgs.isRootScreen) {
                it.setupAsRootToolbar(findNavController(), activity)
            } else {
                it.setupAsChildToolbar(findNavController(), activity)
            }
        }

        // Only Success and Failure change the UI here; any other Resource state is ignored, and
        // the spinner is driven by the separate isLoading observer.
        viewModel.video.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success -> showVideo(result.data)
                is Resource.Failure -> showError(result.error)
                else -> Unit
            }

        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            viewBinding.progressBar?.isVisible = isLoading
        }

        videoId?.let { viewModel.loadVideo(it) }

        // The binding is kept only once the view is fully set up
        binding = viewBinding
    }

    private fun showVideo(video: Video) {
        // The tag lookup keeps a single player, so a repeated success, such as after a retry, does
        // not add a second one and leaves the existing player's arguments unchanged.
        if (childFragmentManager.findFragmentByTag(TAG_EXO_PLAYER) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.exoplayerFrame,
                    VideoPlayerFragment().apply {
                        arguments = VideoPlayerFragmentConfig(
                            VideoMappers.toPlayerModel(video)
                        ).toBundle()
                    },
                    TAG_EXO_PLAYER
                ).commit()
        }

        binding?.let { viewBinding ->

            val displayModel = VideoMappers.toDisplayModel(video, viewBinding.root.context)

            viewBinding.videoTag?.run {
                text = displayModel.tag.text
                // compoundDrawablesRelative returns the start, top, end and bottom slots with null
                // for empty ones, so only drawables that are present get the tag colour.
                compoundDrawablesRelative.toList().forEach { it?.setTint(displayModel.tag.color) }
            }

            viewBinding.videoTitle?.text = displayModel.title

            viewBinding.videoSubtitle?.text = displayModel.subtitle

            viewBinding.videoDescription?.text = displayModel.description

            // The toolbar title uses the raw video name, not the mapped display model.
            viewBinding.toolbar?.toolbar?.title = video.name
        }
    }

    private fun showError(error: Throwable) =
        if (error is NoNetworkException) showNetworkError() else showGenericError()

    private fun showGenericError() {
        showErrorDialog(
            GenericErrorDialog(onGenericErrorButton(this))
        )
    }

    private fun showNetworkError() {
        showErrorDialog(
            NetworkErrorDialog(onNetworkErrorButton(this), true)
        )
    }

    private fun showErrorDialog(errorDialog: DialogFragment) {
        // Dismissing the dialog already under this tag keeps repeated failures from stacking
        // dialogs.
        childFragmentManager.findFragmentByTag(TAG_ERROR_DIALOG)?.let { (it as DialogFragment).dismiss() }
        errorDialog.show(childFragmentManager, TAG_ERROR_DIALOG)
    }

    /**
     * The positive button leaves the screen; any other button reloads the video when an id exists.
     */
    private fun onNetworkErrorButton(fragment: VideoDetailFragment) : DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> fragment.navigateBack()
                else -> fragment.videoId?.let { fragment.viewModel.loadVideo(it) }
            }
        }
    }

    private fun onGenericErrorButton(fragment: VideoDetailFragment) : DialogInterface.OnClickListener {
        // Every button of the generic error dialog leaves the screen.
        return DialogInterface.OnClickListener { _, _ ->
            fragment.navigateBack()
        }
    }

    private val videoId: String?
        get() = navArgs.videoId

    private fun navigateBack() {
        // popBackStack returns false when there is nothing to pop, such as on a root screen, so
        // the activity is finished instead.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }
}
