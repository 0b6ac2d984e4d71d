/*
 * Plays a video: the config stores its URI under playerModel, and the fragment builds a VideoView
 * from that argument and starts playback at once.
 */
package com.weldaza.fma.feature.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

data class VideoPlayerFragmentConfig(val playerModel: Uri) {
    fun toBundle() = bundleOf("playerModel" to playerModel)
}

class VideoPlayerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        VideoView(requireContext()).apply {
            // requireArguments throws if the fragment was created without a bundle.
            setVideoURI(requireArguments().getParcelable("playerModel"))
            start()
        }
}
