package com.weldaza.fma

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * Not a test: starts the activity that -Dargs names as `am start` would (-n CLASS, --es/--el/--ei
 * KEY VALUE), performs each --tap TEXT (quoted when it has spaces) and prints what the screen shows.
 */
class Launcher : AppTest() {

    @Test
    fun launch() {
        val args = Regex("'([^']*)'|(\\S+)").findAll(System.getProperty("args")).map { it.groupValues[1] + it.groupValues[2] }.iterator()
        val intent = Intent()
        val taps = mutableListOf<String>()
        while (args.hasNext()) when (args.next()) {
            "-n" -> intent.setClassName(RuntimeEnvironment.getApplication(), args.next())
            "--es" -> intent.putExtra(args.next(), args.next())
            "--el" -> intent.putExtra(args.next(), args.next().toLong())
            "--ei" -> intent.putExtra(args.next(), args.next().toInt())
            "--tap" -> taps += args.next()
        }
        val activity = start<Activity>(intent)
        show("started ${activity.javaClass.simpleName}")
        taps.forEach {
            tap(it)
            show("tapped '$it'")
        }
        if (activity.isFinishing) println("${activity.javaClass.simpleName} is finishing")
    }

    private fun show(step: String) = println("== $step, the screen shows:\n" + texts().joinToString("\n") { "  $it" })
}
