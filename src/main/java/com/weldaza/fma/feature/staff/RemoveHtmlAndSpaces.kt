package com.weldaza.fma.feature.staff

import android.text.Html

/** The text without its HTML, with each run of white space made one space. */
fun String.removeHtmlAndSpaces() =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString().replace(Regex("\\s+"), " ").trim()
