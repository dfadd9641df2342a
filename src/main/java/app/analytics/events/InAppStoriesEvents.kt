package app.analytics.events

import analytics5.AnalyticsManager

/**
 * Fired when a story closes on its own, as opposed to the user's close click below.
 */
fun AnalyticsManager.closeAutoClick(storyId: Int) {
    trackEvent(
        name = "InAppStories: close auto",
        params = getStoryParams(storyId),
    )
}

fun AnalyticsManager.closeClick(storyId: Int) {
    trackEvent(
        name = "InAppStories: close click",
        params = getStoryParams(storyId),
    )
}

fun AnalyticsManager.dislikeClick(storyId: Int) {
    trackEvent(
        name = "InAppStories: dislike click",
        params = getStoryParams(storyId),
    )
}

fun AnalyticsManager.likeClick(storyId: Int) {
    trackEvent(
        name = "InAppStories: like click",
        params = getStoryParams(storyId),
    )
}

fun AnalyticsManager.shareClick(storyId: Int) {
    trackEvent(
        name = "InAppStories: share click",
        params = getStoryParams(storyId),
    )
}

fun AnalyticsManager.storyClick(storyId: Int) {
    trackEvent(
        name = "InAppStories: story click",
        params = getStoryParams(storyId),
    )
}

/**
 * Every story event carries the same single parameter, with the numeric id sent as text.
 */
private fun getStoryParams(storyId: Int) = mapOf(
    "Story Id" to storyId.toString()
)
