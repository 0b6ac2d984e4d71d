package com.weldaza.fma.feature.familyaccounts.presentation

import android.content.Intent
import com.weldaza.fma.Screen
import com.weldaza.sportsethealthandfitness.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSelectionActivityTest {

    @After
    fun tearDown() = stopKoin()

    private fun start(extra: Int? = null) = Robolectric.buildActivity(UserSelectionActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UserSelectionActivity::class.java)
            .apply { extra?.let { putExtra(UserSelectionActivity.ARG_TITLE_RES_ID, it) } }).setup().get()

    @Test
    fun showsTheTitleAndTheUsers() {
        start(R.string.rating_helpful_query)
        assertEquals(listOf("Was this review helpful?", "Alex Martin", "Sam Martin", "Lou Martin"), Screen.texts())
        assertEquals("Switch profile", start().supportActionBar!!.title)
    }

    @Test
    fun tappingAUserSelectsItAndCloses() {
        val activity = start()
        Screen.tap("Sam Martin")
        assertEquals("Sam Martin", GlobalContext.get().get<UserViewModel>().selectedUser.value?.name)
        assertTrue(activity.isFinishing)
    }
}
