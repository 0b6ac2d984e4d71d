/*
 * Holds the attribute key under which a video id is tracked.
 */
package tracking

object TrackingParams {
    object Key {
        const val VIDEO_ID = "videoId"
    }
}
