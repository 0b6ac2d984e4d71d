/*
 * Builds the one-entry attribute map that tags a breadcrumb with its region.
 */
package breadcrumb

fun regionAttributes(region: String): Map<String, Any> = mapOf("region" to region)
