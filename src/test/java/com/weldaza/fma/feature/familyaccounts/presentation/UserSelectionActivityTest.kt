/*
 * Checks the user-selection activity. Its title comes from the resource id extra and falls back to
 * a default when that extra is absent or sent under another key. Tapping a user stores it in the
 * shared view model and finishes the activity.
 */
package com.weldaza.fma.feature.familyaccounts.presentation

import com.weldaza.fma.AppTest
import com.weldaza.sportsethealthandfitness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class UserSelectionActivityTest : AppTest() {

    @Test
    fun showsTheTitleAndTheUsers() {
        start(UserSelectionActivity::class.java, UserSelectionActivity.ARG_TITLE_RES_ID to R.string.rating_helpful_query)
        assertEquals(listOf("Was this review helpful?", "Alex Martin", "Sam Martin", "Lou Martin"), texts())
        assertEquals("Switch profile", start(UserSelectionActivity::class.java).supportActionBar!!.title)
        assertEquals("Switch profile", start(UserSelectionActivity::class.java, "x" to 1).supportActionBar!!.title)
    }

    @Test
    fun tappingAUserSelectsItAndCloses() {
        val activity = start(UserSelectionActivity::class.java)
        tap("Sam Martin")
        // UserViewModel resolved from Koin reads the same single LiveData, so it sees the
        // selection made in the activity.
        assertEquals("Sam Martin", GlobalContext.get().get<UserViewModel>().selectedUser.value?.name)
        assertTrue(activity.isFinishing)
    }
}
