/*
 * Parses the args property into an intent and a list of taps, then builds the activity straight
 * from that intent. It prints every visible text after the start and after each tap, and reports
 * whether the activity ends up finishing.
 */
package com.weldaza.fma

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Not a test: starts what -Dargs names, as `am start` would, taps each --tap text and prints the screen. */
class Launcher : AppTest() {

    @Test
    fun launch() {
        // Single quotes group words: -n x --tap 'Book now' gives the tokens -n, x, --tap and Book
        // now. In each match one group is always empty, so joining the two yields the token.
        val args = Regex("'([^']*)'|(\\S+)").findAll(System.getProperty("args")).map { it.groupValues[1] + it.groupValues[2] }.iterator()
        val intent = Intent()
        val taps = mutableListOf<String>()
        // Unknown tokens are skipped, and each option consumes the tokens after it; a missing
        // value throws NoSuchElementException.
        while (args.hasNext()) when (args.next()) {
            "-n" -> intent.setClassName(RuntimeEnvironment.getApplication(), args.next())
            "--es" -> intent.putExtra(args.next(), args.next())
            "--el" -> intent.putExtra(args.next(), args.next().toLong())
            "--ei" -> intent.putExtra(args.next(), args.next().toInt())
            "--tap" -> taps += args.next()
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        show("started ${activity.javaClass.simpleName}")
        taps.forEach {
            tap(it)
            show("tapped '$it'")
        }
        if (activity.isFinishing) println("${activity.javaClass.simpleName} is finishing")
    }

    private fun show(step: String) = println("== $step:\n" + texts().joinToString("\n") { "  $it" })
}
