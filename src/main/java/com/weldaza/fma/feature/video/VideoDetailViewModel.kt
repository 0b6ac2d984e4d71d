/*
 * Loads a video into a Resource LiveData, setting Loading before the call and Success or Failure
 * after it; isLoading mirrors the Loading state.
 */
package com.weldaza.fma.feature.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.weldaza.fma.core.functional.Resource
import model.Video
import stubs.StudioServer

class VideoDetailViewModel(private val server: StudioServer) : ViewModel() {

    val video = MutableLiveData<Resource<Video>>()

    val isLoading = video.map { it is Resource.Loading }

    fun loadVideo(id: String) {
        video.value = Resource.Loading
        // runCatching catches any Throwable, so every failure from the server ends as Failure.
        video.value = runCatching { server.video(id) }.fold({ Resource.Success(it) }, { Resource.Failure(it) })
    }
}
