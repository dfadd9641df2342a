/*
 * Two reasons for showing an image, each with a label in the module-internal id.
 */
package com.ixbevex.analytics.events

enum class ImageShownReason(internal val id: String) {
    VIDEO_IS_LOADING("Video is loading"), FAILED_TO_LOAD_VIDEO("Failed to load video")
}
