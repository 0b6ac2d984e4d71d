/*
 * Exposes the server's users, read once at construction, and the selected user, which is the
 * injected LiveData, so every holder of that LiveData sees a selection.
 */
package com.weldaza.fma.feature.familyaccounts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.User
import stubs.StudioServer

class UserViewModel(server: StudioServer, private val selected: MutableLiveData<User>) : ViewModel() {

    val users: LiveData<List<User>> = MutableLiveData(server.users())

    val selectedUser: LiveData<User> = selected

    fun selectUser(user: User) {
        selected.value = user
    }
}
