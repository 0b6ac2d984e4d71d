/*
 * Holds the empty-screen message, where null means hidden, and a flag that retry raises.
 */
package com.weldaza.fma.feature.empty.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldaza.sportsethealthandfitness.R
import emptyscreen.EmptyScreenMessage

class EmptyScreenViewModel {

    val message = MutableLiveData<EmptyScreenMessage?>()

    val retryRequested = MutableLiveData(false)

    fun showNoConnectionError() = showError(EmptyScreenMessage(R.string.no_connection))

    /**
     * postValue lets errors be reported from any thread, while retry uses setValue and so must run
     * on the main thread.
     */
    fun showError(message: EmptyScreenMessage) = this.message.postValue(message)

    fun retry() {
        message.value = null
        retryRequested.value = true
    }
}
