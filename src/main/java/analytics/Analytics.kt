package analytics

import com.mindbodyonline.lumber.breadcrumb.NewRelicLog
import com.newrelic.agent.android.NewRelic
import java.util.logging.Logger

object Analytics {
    val logger: Logger = Logger.getLogger("Analytics")
}

/** Writes the breadcrumb through the logger and hands it to New Relic. */
fun logBreadcrumb(name: String, type: NewRelicLog.BreadcrumbType, attributes: Map<String, Any>, logger: Logger) {
    val breadcrumb = attributes + ("type" to type.name)
    logger.info("$name $breadcrumb")
    NewRelic.recordBreadcrumb(name, breadcrumb)
}
