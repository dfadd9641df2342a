/*
 * Records banner action-sheet interactions for an AnnouncementRule. Every public function starts
 * from the property map built by makeSomeDeeplinkAnalyticsProperties, adds its own button or
 * close-way keys, and passes the result to trackEvent; the two button-tap functions share one
 * event name and differ only in "Button type", as the two close functions differ only in "Close
 * way".
 */
package app.analytics.events

import analytics5.AnalyticsManager
import announcement3.AnnouncementRule
import announcement3.AnnouncementTrigger

/**
 * Builds a new mutable map on each call, so callers can add keys without touching other events; it
 * always holds "Rule Id" and may also hold "Screen name" and "Promo code".
 */
private fun AnnouncementRule.makeSomeDeeplinkAnalyticsProperties(): MutableMap<String, Any?> {
    val eventProperties = mutableMapOf<String, Any?>()
    eventProperties["Rule Id"] = id
    if (triggers.isNotEmpty()) {
        // Only the first trigger is inspected; button-tapped and screen-info triggers add nothing,
        // and an empty trigger list skips this step entirely.
        when (val trigger = triggers.first()) {
            is AnnouncementTrigger.ButtonTappedTrigger,
            is AnnouncementTrigger.ScreenInfo -> {}
            is AnnouncementTrigger.NoTrigger -> {
                // An empty string, not a missing key, is sent when the trigger has no screen
                // infos.
                eventProperties["Screen name"] = trigger.screenInfos.firstOrNull()?.screenName ?: ""
            }
        }
    }
    // The key is left out entirely when there is no promo code or it has no text.
    content.promocode?.text?.let {
        eventProperties["Promo code"] = it
    }
    return eventProperties
}

fun AnalyticsManager.trackActionButtonDeeplinkTapped(rule: AnnouncementRule, buttonName: String, buttonLink: String) {
    val eventProperties = rule.makeSomeDeeplinkAnalyticsProperties()
    eventProperties["Button name"] = buttonName
    eventProperties["Button type"] = "Deeplink"
    eventProperties["Button link"] = buttonLink
    trackEvent("Banner: Action sheet: Action button tapped", eventProperties)
}

fun AnalyticsManager.trackActionButtonUrlTapped(rule: AnnouncementRule, buttonName: String, buttonLink: String) {
    val eventProperties = rule.makeSomeDeeplinkAnalyticsProperties()
    eventProperties["Button name"] = buttonName
    eventProperties["Button type"] = "URL"
    eventProperties["Button link"] = buttonLink
    trackEvent("Banner: Action sheet: Action button tapped", eventProperties)
}

fun AnalyticsManager.trackActionSheetClosedByTapAbove(rule: AnnouncementRule) {
    val eventProperties = rule.makeSomeDeeplinkAnalyticsProperties()
    eventProperties["Close way"] = "By tap above the sheet"
    trackEvent("Banner: Action sheet closed", eventProperties)
}

fun AnalyticsManager.trackActionSheetClosedByCloseButton(rule: AnnouncementRule, buttonName: String) {
    val eventProperties = rule.makeSomeDeeplinkAnalyticsProperties()
    eventProperties["Close way"] = "By tap on the close button"
    eventProperties["Button name"] = buttonName
    trackEvent("Banner: Action sheet closed", eventProperties)
}

fun AnalyticsManager.trackActionSheetShown(rule: AnnouncementRule) {
    trackEvent("Banner: Action sheet shown", rule.makeSomeDeeplinkAnalyticsProperties())
}

fun AnalyticsManager.trackPromoCodeCopyTapped(rule: AnnouncementRule) {
    trackEvent("Banner: Action sheet: Promo code copy tapped", rule.makeSomeDeeplinkAnalyticsProperties())
}

fun AnalyticsManager.trackActionSheetTimerEnded(rule: AnnouncementRule) {
    trackEvent("Banner: Action sheet: Timer ended", rule.makeSomeDeeplinkAnalyticsProperties())
}
