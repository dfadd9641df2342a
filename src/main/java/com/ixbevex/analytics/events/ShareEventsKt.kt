/*
 * Sends analytics events when the user picks an app to share a merchant, to share a product or to
 * invite a friend. Each of the three functions passes the chosen app's package id through
 * getAppShareName. The Application name property therefore holds a readable name for four known
 * packages and the raw id for any other package.
 */
@file:JvmName("ShareEventsKt")

package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

fun Analytics.trackSelectedAppToShareMerchantEvent(
    applicationId: String
) {
    send(
        eventName = ShareEvents.SELECTED_APP_TO_SHARE_MERCHANT,
        eventProperties = mapOf(
            ShareEvents.APPLICATION_NAME to applicationId.getAppShareName()
        )
    )
}

fun Analytics.trackSelectedAppToShareProductEvent(
    applicationId: String
) {
    send(
        eventName = ShareEvents.SELECTED_APP_TO_SHARE_PRODUCT,
        eventProperties = mapOf(
            ShareEvents.APPLICATION_NAME to applicationId.getAppShareName()
        )
    )
}

fun Analytics.trackSelectedAppToInviteFriendEvent(
    applicationId: String
) {
    send(
        eventName = ShareEvents.SELECTED_APP_TO_INVITE_FRIEND,
        eventProperties = mapOf(
            ShareEvents.APPLICATION_NAME to applicationId.getAppShareName()
        )
    )
}

/**
 * Maps a package id to a display name, so "com.whatsapp" gives "WhatsApp"; any id not listed is
 * returned as it is.
 */
private fun String.getAppShareName(): String {
    return when (this) {
        "com.whatsapp" -> "WhatsApp"
        "com.instagram.android" -> "Instagram"
        "com.twitter.android" -> "Twitter"
        "com.facebook.orca" -> "Facebook messenger"
        else -> this
    }
}
