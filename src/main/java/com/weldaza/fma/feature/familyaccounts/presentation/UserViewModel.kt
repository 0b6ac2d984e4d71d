package com.weldaza.fma.feature.familyaccounts.presentation

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.User
import stubs.StudioServer

/**
 * The account's users (the account holder first, then family members) and the selected one. The
 * pick is kept in the preferences, so it outlives the screen; without a pick the account holder is
 * selected.
 */
class UserViewModel(server: StudioServer, private val preferences: SharedPreferences) : ViewModel() {

    val users: LiveData<List<User>> = MutableLiveData(server.users())

    private val selected = MutableLiveData(
        users.value!!.run { find { it.id == preferences.getString(SELECTED_USER_ID, null) } ?: first() }
    )
    val selectedUser: LiveData<User> = selected

    fun selectUser(user: User) {
        preferences.edit().putString(SELECTED_USER_ID, user.id).apply()
        selected.value = user
    }

    private companion object {
        const val SELECTED_USER_ID = "selected_user_id"
    }
}
