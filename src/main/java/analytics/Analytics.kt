/*
 * Sends screen views to NewRelic as breadcrumbs and logs each one through the shared Analytics
 * logger; ScreenCategories and ScreenNames return fixed names.
 */
package analytics

import com.mindbodyonline.lumber.breadcrumb.NewRelicLog
import com.newrelic.agent.android.NewRelic
import java.util.logging.Logger

object Analytics {
    val logger: Logger = Logger.getLogger("Analytics")

    fun trackScreenView(screen: String, screenClass: String, arguments: Map<String, Any>) =
        logBreadcrumb(screen, NewRelicLog.BreadcrumbType.SCREEN_VIEW, arguments + ("screenClass" to screenClass), logger)
}

object ScreenCategories {
    fun video() = "Video"
}

object ScreenNames {
    fun videoDetail() = "VideoDetail"
}

fun logBreadcrumb(name: String, type: NewRelicLog.BreadcrumbType, attributes: Map<String, Any>, logger: Logger) {
    // Map plus keeps the right-hand pair, so a caller key named type is replaced here, and one
    // named screenClass is replaced in trackScreenView.
    val breadcrumb = attributes + ("type" to type.name)
    logger.info("$name $breadcrumb")
    NewRelic.recordBreadcrumb(name, breadcrumb)
}
