package com.weldaza.fma

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** What the screen shows: the visible views of every window (activities, dialogs and popups). */
object Screen {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun views(): List<View> {
        idle()
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.map { windows.getRootView(it) }.flatMap { visible(it) }
    }

    private fun visible(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visible(group.getChildAt(it)) } } ?: emptyList())

    fun texts() = views().mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotEmpty) }

    /** Clicks the visible view showing the text, or described by it. */
    fun tap(text: String) {
        views().last { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }.performClick()
        idle()
    }
}
