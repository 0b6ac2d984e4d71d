// Stand-in for the maker's logging library, which no registry serves: the breadcrumb types called.
package com.mindbodyonline.lumber.breadcrumb

object NewRelicLog {
    enum class BreadcrumbType { SCREEN_VIEW }
}
