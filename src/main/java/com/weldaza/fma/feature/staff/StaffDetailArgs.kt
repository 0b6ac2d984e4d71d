/*
 * Reads the staff screen's arguments from a bundle and cleans HTML text into plain text.
 */
package com.weldaza.fma.feature.staff

import android.os.Bundle
import android.text.Html
import androidx.navigation.NavArgs

data class StaffDetailArgs(val staffId: Long, val siteId: String, val region: String) : NavArgs {
    companion object {
        /**
         * siteId and region are required, and !! throws if either key is missing.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            StaffDetailArgs(bundle.getLong("staffId"), bundle.getString("siteId")!!, bundle.getString("region")!!)
    }
}

/**
 * Each whitespace run becomes one space, including the line breaks fromHtml adds, so "<p>Hi\n
 * there</p>" gives "Hi there".
 */
fun String.removeHtmlAndSpaces() =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString().replace(Regex("\\s+"), " ").trim()
