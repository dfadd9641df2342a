/*
 * Reports InAppStories interactions. Each function sends its own event name with the map from
 * getStoryParams, so every event carries the story id as a string property.
 */
package app.analytics.events

import analytics5.AnalyticsManager

fun AnalyticsManager.closeAutoClick(storyId: Int) {
    trackEvent(
        "InAppStories: close auto",
        getStoryParams(storyId),
    )
}

fun AnalyticsManager.closeClick(storyId: Int) {
    trackEvent(
        "InAppStories: close click",
        getStoryParams(storyId),
    )
}

fun AnalyticsManager.dislikeClick(storyId: Int) {
    trackEvent(
        "InAppStories: dislike click",
        getStoryParams(storyId),
    )
}

fun AnalyticsManager.likeClick(storyId: Int) {
    trackEvent(
        "InAppStories: like click",
        getStoryParams(storyId),
    )
}

fun AnalyticsManager.shareClick(storyId: Int) {
    trackEvent(
        "InAppStories: share click",
        getStoryParams(storyId),
    )
}

fun AnalyticsManager.storyClick(storyId: Int) {
    trackEvent(
        "InAppStories: story click",
        getStoryParams(storyId),
    )
}

/**
 * Shared by all six events so the key stays identical; id 42 becomes "Story Id" to "42".
 */
private fun getStoryParams(storyId: Int) = mapOf(
    "Story Id" to storyId.toString()
)
