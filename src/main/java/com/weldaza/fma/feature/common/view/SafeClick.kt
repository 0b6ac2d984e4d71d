/*
 * Ignores repeat clicks that arrive within 500 ms of the last accepted click on a view.
 */
package com.weldaza.fma.feature.common.view

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL_MS = 500L

fun View.onSafeClick(onClick: () -> Unit) {
    // Starts one interval back so the first click passes even when elapsedRealtime is near 0; each
    // call to onSafeClick keeps its own timestamp.
    var lastClick = -SAFE_CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            onClick()
        }
    }
}
