package com.weldaza.fma

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    fun texts() = views().flatMap { view ->
        (view as? RootForTest)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: listOfNotNull((view as? TextView)?.text?.toString()?.takeIf(String::isNotEmpty))
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Clicks the visible view showing the text, or described by it. */
    fun tap(text: String) {
        views().last { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }.performClick()
        idle()
    }
}
