/*
 * Loads one staff member through the GetStaff interactor and exposes the result and screen state
 * as LiveData for data binding. loadStaff raises the loading flag and runs the interactor in
 * viewModelScope. It then either publishes the staff member or routes the failure to the embedded
 * empty-screen model, and finally clears loading. The name and bio are mapped from the single
 * staff source, so they update whenever a new member is posted.
 */
package com.weldaza.fma.feature.staff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.android.volley.NoConnectionError
import com.weldaza.fma.core.data.remote.exception.NoNetworkException
import com.weldaza.fma.core.functional.ComposeResult
import com.weldaza.fma.core.functional.SuspendComposeResult
import com.weldaza.fma.feature.empty.presentation.viewmodel.EmptyScreenViewModel
import com.weldaza.fma.feature.staff.domain.interactor.GetStaff
import com.weldaza.sportsethealthandfitness.R
import emptyscreen.EmptyScreenMessage
import model.Staff
import kotlinx.coroutines.launch

class StaffDetailViewModel(
    private val staffInteractor: GetStaff
) : ViewModel() {


    /**
     * Created and owned here; the fragment observes its retry requests to call loadStaff again.
     */
    val emptyScreenViewModel = EmptyScreenViewModel()

    private val staffData: MutableLiveData<Staff> = MutableLiveData()
    private val staffLiveData: LiveData<Staff> = staffData

    val staff: LiveData<Staff>
        get() = staffLiveData

    val fullName = staffLiveData.map { it.fullName }

    private val imageUrl = staffLiveData.map { it.imageUrl }

    val bio = staffLiveData.map {
        // A null bio stays null; otherwise the text passes through removeHtmlAndSpaces before it
        // is shown.
        it.bio?.removeHtmlAndSpaces()
    }

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Mapping with the identity function exposes the private state as read-only LiveData.
     */
    val isLoading = loadingState.map { it }

    private val showEmptyErrorState: MutableLiveData<Boolean> = MutableLiveData(false)
    val showEmptyError = showEmptyErrorState.map { it }

    fun loadStaff(staffId: Long, siteId: String) {
        loadingState.postValue(true)
        viewModelScope.launch {
            val result = SuspendComposeResult { staffInteractor(staffId, siteId) }
            // Only Success and Failure are handled. Any other result leaves the staff and error
            // state unchanged.
            if (result is ComposeResult.Success) {
                staffData.postValue(result.value)
                // A successful retry hides an error shown earlier.
                showEmptyErrorState.postValue(false)
            } else if (result is ComposeResult.Failure) {
                // Both the app's own and Volley's no-connection errors get the offline screen;
                // every other error shows the generic loading message.
                if (result.error is NoNetworkException || result.error is NoConnectionError){
                    emptyScreenViewModel.showNoConnectionError()
                } else {
                    emptyScreenViewModel.showError(
                        EmptyScreenMessage(
                            R.string.class_detail_loading_error,
                            showOfflineMessage = true
                        )
                    )
                }
                // Staff data posted earlier is not cleared on failure; only the error flag
                // changes.
                showEmptyErrorState.postValue(true)
            }

            // Reached after either branch, so loading ends on success and on failure alike.
            loadingState.postValue(false)
        }
    }
}
