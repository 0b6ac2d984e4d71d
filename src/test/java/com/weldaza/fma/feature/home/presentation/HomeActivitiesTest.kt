/*
 * Drives the detail activities through AppTest. Class details change the user on a separate list,
 * and appointment details change it in a popup whose texts follow the screen's. Video details
 * cover success, a missing id, retry after being offline and other failures.
 */
package com.weldaza.fma.feature.home.presentation

import android.widget.VideoView
import com.weldaza.fma.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

class DetailsActivitiesTest : AppTest() {

    @Test
    fun classDetailsShowTheUserPickedInTheFlowAndGoBack() {
        val activity = start(ClassDetailsActivity::class.java, "classId" to 42L)
        assertEquals(listOf("Class details", "Class 42", "Booked for Alex Martin"), texts())
        tap("Booked for Alex Martin")
        // Only the user list shows, so the selection destination replaced the details screen.
        assertEquals(listOf("Alex Martin", "Sam Martin", "Lou Martin"), texts())
        tap("Lou Martin")
        assertEquals(listOf("Class details", "Class 42", "Booked for Lou Martin"), texts())
        tap("Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appointmentDetailsShowTheUpdateAndTheUserPickedInThePopup() {
        start(AppointmentDetailsActivityLegacy::class.java, "appointmentId" to 7L)
        val details = listOf("Appointment details", "Appointment 7", "For Alex Martin", "Your appointment was updated.")
        assertEquals(details, texts())
        tap("For Alex Martin")
        // The popup's texts follow the screen's, which stays shown beneath it.
        assertEquals(details + listOf("Who is this for?", "Alex Martin", "Sam Martin", "Lou Martin"), texts())
        tap("Sam Martin")
        // After the pick the popup's texts are gone and the details line names the new user.
        assertEquals(details.map { it.replace("Alex", "Sam") }, texts())
    }
}

class VideoDetailsActivityTest : AppTest() {

    private fun start(videoId: String) = start(VideoDetailsActivity::class.java, "videoId" to videoId)

    @Test
    fun showsAndPlaysTheVideo() {
        start("v1")
        assertEquals(listOf("Morning Flow", "Yoga", "Morning Flow", "With Jane van Doe", "Twenty minutes to wake up."), texts())
        // single() fails unless exactly one VideoView is shown; its shadow reports the URI that
        // was set and the playback state.
        val player = shadowOf(views().filterIsInstance<VideoView>().single())
        assertEquals("https://videos.example.com/morning-flow.mp4", player.videoURIString)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
    }

    @Test
    fun withoutAnIdTheScreenIsLeft() {
        // With videoId absent, the activity is expected to finish at once.
        assertTrue(start(VideoDetailsActivity::class.java, "source" to "test").isFinishing)
    }

    @Test
    fun offlineOffersARetryThatLoadsOnceOnline() {
        // server is the Koin single, so going offline before start makes the first load fail.
        server.offline = true
        start("v1")
        // takeLast checks only the dialog's texts, which come after the screen's.
        assertEquals(listOf("No internet connection", "Check your connection and try again.", "Retry", "Close"), texts().takeLast(4))
        server.offline = false
        tap("Retry")
        assertEquals("Twenty minutes to wake up.", texts().last())
    }

    @Test
    fun anyOtherFailureShowsTheGenericDialogWhichLeaves() {
        // This id fails with some other error, which brings up the generic dialog instead of the
        // network one.
        val activity = start("v9")
        assertEquals(listOf("Something went wrong.", "Close"), texts().takeLast(2))
        tap("Close")
        assertTrue(activity.isFinishing)
    }
}
