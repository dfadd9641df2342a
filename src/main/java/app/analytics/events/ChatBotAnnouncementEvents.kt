/*
 * Reports chat bot announcement sheet interactions to the AnalyticsManager. Each extension sends
 * one named event, and most attach a string property map. Before sending, the sheet's content
 * subtype and the way it was closed are turned into fixed labels.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import app.status.Announcement
import app.status.AnnouncementContent
import app.status.AnnouncementContent.BotQuestionAnnouncement
import app.status.AnnouncementContent.PlainTextAnnouncement

/**
 * This when has no else branch, so a new AnnouncementContent subtype will not compile until it
 * gets its own label here.
 */
private fun AnnouncementContent.getTypeName(): String =
    when (this) {
        is PlainTextAnnouncement -> "announcementPlainText"
        is BotQuestionAnnouncement -> "announcementBotQuestion"
    }

internal fun AnalyticsManager.tapChatAnnouncementActionButton(buttonActionTitle: String) {
    trackEvent(
        "Chat Bot announcement: Action button tapped",
        mutableMapOf("Button action title" to buttonActionTitle)
    )
}

internal fun AnalyticsManager.closeChatAnnouncementSheet(tappedConsentButton: Boolean) {
    // Only two close ways are reported: true gives the consent-button label, and false gives the
    // above-the-sheet label.
    val action = if (tappedConsentButton) {
        "By tap on the consent button"
    } else {
        "By tap above the sheet"
    }
    trackEvent(
        "Chat Bot announcement: Action sheet closed",
        mutableMapOf("Close way" to action
    ))
}

internal fun AnalyticsManager.showChatAnnouncementSheet(
    screenName: String,
    chatAnnouncement: Announcement
) {
    // The Type property comes from the announcement's content subtype, not from the Announcement
    // itself.
    trackEvent(
        "Chat Bot announcement: Action sheet shown",
        mutableMapOf(
            "Screen name" to screenName,
            "Type" to chatAnnouncement.content.getTypeName()
        )
    )
}

internal fun AnalyticsManager.tapChatSupportButton() {
    trackEvent("Chat Bot announcement: Support button tapped")
}
