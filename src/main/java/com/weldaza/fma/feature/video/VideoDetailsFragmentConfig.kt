/*
 * Video detail arguments that round-trip through a bundle under three keys; create needs only
 * videoId.
 */
package com.weldaza.fma.feature.video

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class VideoDetailsFragmentConfig(val videoId: String?, val isRootScreen: Boolean = false, val showBackButton: Boolean = false) : NavArgs {

    fun toBundle() = bundleOf("videoId" to videoId, "isRootScreen" to isRootScreen, "showBackButton" to showBackButton)

    companion object {
        fun create(videoId: String?) = VideoDetailsFragmentConfig(videoId)

        // Absent keys read as null and false, the same values create gives.
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            VideoDetailsFragmentConfig(bundle.getString("videoId"), bundle.getBoolean("isRootScreen"), bundle.getBoolean("showBackButton"))
    }
}
