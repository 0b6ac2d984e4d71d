package com.weldaza.fma.feature.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.weldaza.fma.core.functional.Resource
import model.Video
import stubs.StudioServer

class VideoDetailViewModel(private val server: StudioServer) : ViewModel() {

    private val videoState = MutableLiveData<Resource<Video>>()
    val video: LiveData<Resource<Video>> = videoState

    val isLoading = videoState.map { it is Resource.Loading }

    fun loadVideo(id: String) {
        videoState.value = Resource.Loading
        videoState.value = runCatching { server.video(id) }.fold({ Resource.Success(it) }, { Resource.Failure(it) })
    }
}
