package app.analytics.events

import analytics5.AnalyticsEvent
import analytics5.AnalyticsManager

fun AnalyticsManager.hdBannerShown() {
    // Unlike the other events, this one is built as an event object and sent through dispatch.
    dispatch(AnalyticsEvent("HD banner shown"))
}
