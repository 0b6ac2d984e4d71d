package com.weldaza.fma.feature.staff

import android.content.Intent
import analytics.Analytics
import com.weldaza.fma.Screen
import java.util.logging.Filter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StudioServer

@RunWith(RobolectricTestRunner::class)
class StaffActivityTest {

    private val server = GlobalContext.get().get<StudioServer>()

    @After
    fun tearDown() = stopKoin()

    private fun start(staffId: Long) {
        Robolectric.buildActivity(StaffActivity::class.java, Intent(RuntimeEnvironment.getApplication(), StaffActivity::class.java)
            .putExtra("staffId", staffId).putExtra("siteId", "s1").putExtra("region", "eu")).setup()
    }

    @Test
    fun showsTheStaffMemberAndLogsTheScreenView() {
        val logged = mutableListOf<String>()
        Analytics.logger.filter = Filter { logged += it.message; true }
        start(7)
        assertEquals(listOf("Staff", "JD", "Jane van Doe", "Yoga teacher & runner. Ten years on the mat."), Screen.texts())
        assertEquals(listOf("Analytics {region=eu, type=SCREEN_VIEW}"), logged)
    }

    @Test
    fun noConnectionShowsItsEmptyScreenAndRetryLoadsAgain() {
        server.offline = true
        start(7)
        assertEquals(listOf("Staff", "No internet connection", "Retry"), Screen.texts())
        server.offline = false
        Screen.tap("Retry")
        assertEquals("Jane van Doe", Screen.texts()[2])
    }

    @Test
    fun anyOtherFailureShowsTheLoadingError() {
        start(8)
        assertEquals(listOf("Staff", "We couldn't load these details.", "Check your connection and try again.", "Retry"), Screen.texts())
    }
}
