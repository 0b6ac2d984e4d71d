package com.weldaza.fma.feature.empty.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldaza.sportsethealthandfitness.R
import emptyscreen.EmptyScreenMessage

/** The empty screen shows its message while there is one; retry hides it and requests a reload. */
class EmptyScreenViewModel {

    private val messageState = MutableLiveData<EmptyScreenMessage?>()
    val message: LiveData<EmptyScreenMessage?> = messageState

    private val retryState = MutableLiveData(false)
    val retryRequested: LiveData<Boolean> = retryState

    fun showNoConnectionError() = showError(EmptyScreenMessage(R.string.no_connection))

    fun showError(message: EmptyScreenMessage) = messageState.postValue(message)

    fun retry() {
        messageState.value = null
        retryState.value = true
    }
}
