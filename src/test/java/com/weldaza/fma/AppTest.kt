/*
 * Robolectric base for app tests. start builds an activity and runs it through setup. views and
 * texts drain the main looper and then read every shown view in every window. tap clicks a
 * matching view. stopKoin after each test lets the next test's application call startKoin again,
 * so each test gets fresh singles, and server returns the current StudioServer single.
 */
package com.weldaza.fma

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StudioServer

/** Starts the app's activities and reads what every window (activities, dialogs, popups) shows. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val server: StudioServer get() = GlobalContext.get().get()

    @After
    fun tearDown() = stopKoin()

    /**
     * Extras are added only when given, so an activity can be started with no extras bundle at
     * all.
     */
    fun <T : Activity> start(activity: Class<T>, vararg extras: Pair<String, Any>): T = Robolectric.buildActivity(activity,
        Intent(RuntimeEnvironment.getApplication(), activity).apply { if (extras.isNotEmpty()) putExtras(bundleOf(*extras)) }).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun views(): List<View> {
        idle()
        val windows = WindowManagerGlobal.getInstance()
        // WindowManagerGlobal lists every root view, dialogs and popups included; views that are
        // not shown are dropped.
        return windows.viewRootNames.flatMap { windows.getRootView(it).allViews.filter(View::isShown) }
    }

    /**
     * Compose roots give their semantics text, depth first; other views give only non-empty
     * TextView text.
     */
    fun texts() = views().flatMap { view ->
        (view as? RootForTest)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: listOfNotNull((view as? TextView)?.text?.toString()?.ifEmpty { null })
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    fun tap(text: String, times: Int = 1) {
        // When several views match, last takes the one listed last; if none matches, last throws
        // NoSuchElementException.
        views().last { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }.run { repeat(times) { performClick() } }
        idle()
    }
}
