/*
 * An empty-screen message as a string resource id, with the offline line off by default.
 */
package emptyscreen

data class EmptyScreenMessage(val message: Int, val showOfflineMessage: Boolean = false)
