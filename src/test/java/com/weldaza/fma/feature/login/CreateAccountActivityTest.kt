/*
 * Drives CreateAccountActivity through AppTest's start, texts and tap helpers. It checks the
 * landing buttons and the logo description, then opens each button's destination and pops back to
 * the landing screen. Last, it checks that Back ends the activity.
 */
package com.weldaza.fma.feature.login

import android.view.View
import androidx.navigation.findNavController
import com.weldaza.fma.AppTest
import com.weldaza.sportsethealthandfitness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CreateAccountActivityTest : AppTest() {

    @Test
    fun buttonsFollowTheSettingsAndEachReachesItsDestinationOnce() {
        val activity = start(CreateAccountActivity::class.java)
        val landing = listOf("Create account", "Continue with email", "Continue with Google", "Continue with Facebook", "Already have an account? Sign in")
        assertEquals(landing, texts())
        assertEquals("Sports et Health and Fitness logo", activity.findViewById<View>(R.id.imgStudioLogo).contentDescription)
        // Each destination text is built by SignInServiceFragment as label plus sorted arguments.
        // For example, the keys openIdProvider and title give "openIdProvider=GOOGLE, title=Create
        // account". Email sign-up has no arguments, so trim drops the trailing space.
        mapOf(
            "Continue with email" to "Email sign-up",
            "Continue with Google" to "Provider sign-up openIdProvider=GOOGLE, title=Create account",
            "Continue with Facebook" to "Provider sign-up openIdProvider=FACEBOOK, title=Create account",
            "Already have an account? Sign in" to "Sign-in",
        ).forEach { (button, destination) ->
            tap(button, 2)
            // Only one text may be on screen, so the tap must show only the destination.
            assertEquals(listOf(destination), texts())
            // Popping restores the landing screen, so every button starts from the same state.
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
            assertEquals(landing, texts())
        }
        tap("Back")
        assertTrue(activity.isFinishing)
    }
}
