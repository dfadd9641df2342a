/*
 * Builds analytics events for announcement action sheets. A private helper turns an
 * AnnouncementRule into a base map holding the rule id, first-trigger screen and type, and promo
 * code. Each public logger either sends that map unchanged or adds button or close-way keys to it
 * with apply before calling trackEvent. Every call builds a fresh map, so keys added by one logger
 * never leak into another.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import announcement3.AnnouncementRule
import announcement3.AnnouncementTrigger

/**
 * Only the first trigger is inspected, and any further triggers are ignored. With no triggers, or
 * with NoTrigger first, the map has no Screen name or Trigger type. The result is mutable so
 * callers can append keys.
 */
private fun buildAnnouncementParams(rule: AnnouncementRule): MutableMap<String, String> {
    val eventParams = mutableMapOf<String, String>()
    eventParams["Rule Id"] = rule.id

    // This guard is required because first() throws NoSuchElementException on an empty list.
    if (rule.triggers.isNotEmpty()) {
        when (val trigger = rule.triggers.first()) {
            is AnnouncementTrigger.ButtonTappedTrigger -> {
                eventParams["Screen name"] = trigger.screenName
                eventParams["Trigger type"] = "Button tapped"
            }

            is AnnouncementTrigger.ScreenInfo -> {
                eventParams["Screen name"] = trigger.screenName
                eventParams["Trigger type"] = "Screen opened"
            }

            is AnnouncementTrigger.NoTrigger -> Unit
        }
    }
    // Promo code is added only when both promocode and its text are non-null.
    rule.content.promocode?.text?.let {
        eventParams["Promo code"] = it
    }

    return eventParams
}

fun AnalyticsManager.logSheetShown(rule: AnnouncementRule) {
    trackEvent("Announcement: Action sheet shown", buildAnnouncementParams(rule))
}

fun AnalyticsManager.logActionDeeplinkTapped(
    rule: AnnouncementRule,
    buttonName: String,
    buttonLink: String,
) {
    // Shares its event name with logActionUrlTapped. The two differ only in Button type,
    // "Deeplink" versus "URL".
    val eventParams = buildAnnouncementParams(rule).apply {
        put("Button name", buttonName)
        put("Button type", "Deeplink")
        put("Button link", buttonLink)
    }
    trackEvent("Announcement: Action sheet: Action button tapped", eventParams)
}

fun AnalyticsManager.logPromoCodeCopied(rule: AnnouncementRule) {
    trackEvent("Announcement: Action sheet: Promo code copy tapped", buildAnnouncementParams(rule))
}

fun AnalyticsManager.logActionUrlTapped(
    rule: AnnouncementRule,
    buttonName: String,
    buttonLink: String,
) {
    val eventParams = buildAnnouncementParams(rule).apply {
        put("Button name", buttonName)
        put("Button type", "URL")
        put("Button link", buttonLink)
    }
    trackEvent("Announcement: Action sheet: Action button tapped", eventParams)
}

fun AnalyticsManager.logSheetClosedByButton(rule: AnnouncementRule, buttonName: String) {
    // Both close loggers send the same event name and are told apart by Close way. Only the button
    // variant adds Button name.
    val eventParams = buildAnnouncementParams(rule).apply {
        put("Close way", "By tap on the close button")
        put("Button name", buttonName)
    }
    trackEvent("Announcement: Action sheet closed", eventParams)
}

fun AnalyticsManager.logSheetClosedByTap(rule: AnnouncementRule) {
    val eventParams = buildAnnouncementParams(rule).apply {
        put("Close way", "By tap above the sheet")
    }
    trackEvent("Announcement: Action sheet closed", eventParams)
}

fun AnalyticsManager.logTimerEnded(rule: AnnouncementRule) {
    trackEvent("Announcement: Action sheet: Timer ended", buildAnnouncementParams(rule))
}
