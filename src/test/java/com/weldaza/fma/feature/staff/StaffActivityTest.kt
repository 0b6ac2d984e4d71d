/*
 * Starts StaffActivity with a staff id and checks each outcome of the load. Success shows the
 * profile and logs one screen view. Going offline shows the no-connection screen, whose Retry
 * loads again. Any other failure shows the generic loading error.
 */
package com.weldaza.fma.feature.staff

import analytics.Analytics
import com.weldaza.fma.AppTest
import java.util.logging.Filter
import org.junit.Assert.assertEquals
import org.junit.Test

class StaffActivityTest : AppTest() {

    /**
     * The region passed here reappears in the logged analytics message.
     */
    private fun start(staffId: Long) = start(StaffActivity::class.java, "staffId" to staffId, "siteId" to "s1", "region" to "eu")

    @Test
    fun showsTheStaffMemberAndLogsTheScreenView() {
        val logged = mutableListOf<String>()
        // The filter records each message and returns true, so logging still goes on.
        Analytics.logger.filter = Filter { logged += it.message; true }
        start(7)
        assertEquals(listOf("Staff", "JD", "Jane van Doe", "Yoga teacher & runner. Ten years on the mat."), texts())
        assertEquals(listOf("Analytics {region=eu, type=SCREEN_VIEW}"), logged)
    }

    @Test
    fun noConnectionShowsItsEmptyScreenAndRetryLoadsAgain() {
        server.offline = true
        start(7)
        assertEquals(listOf("Staff", "No internet connection", "Retry"), texts())
        server.offline = false
        tap("Retry")
        // Index 2 is where the name sits in the success list.
        assertEquals("Jane van Doe", texts()[2])
    }

    @Test
    fun anyOtherFailureShowsTheLoadingError() {
        // Id 8 fails while online, so this is the non-network error path.
        start(8)
        assertEquals(listOf("Staff", "We couldn't load these details.", "Check your connection and try again.", "Retry"), texts())
    }
}
