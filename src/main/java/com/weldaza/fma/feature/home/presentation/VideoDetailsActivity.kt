/*
 * Opens video details on its own screen. The videoId from the launch arguments becomes a
 * VideoDetailsFragmentConfig with showBackButton set, and video_details_nav starts with that
 * config as its start destination's arguments.
 */
package com.weldaza.fma.feature.home.presentation

import databinding.ActivityVideoDetailsBinding
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.weldaza.fma.feature.common.activity.BmaAppCompatActivity
import com.weldaza.fma.feature.video.VideoDetailsFragmentConfig
import com.weldaza.sportsethealthandfitness.R

class VideoDetailsActivity: BmaAppCompatActivity() {

    private val args: VideoDetailsArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityVideoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup nav graph
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // Unlike the other two hosts, this one calls create directly on the config type rather
        // than through a Factory.
        val videoDetailsArgs = VideoDetailsFragmentConfig.create(args.videoId).copy(
            showBackButton = true
        )

        // setGraph with a bundle hands the config to the start destination of video_details_nav.
        navHostFragment.navController
            .setGraph(R.navigation.video_details_nav, videoDetailsArgs.toBundle())
    }
}
