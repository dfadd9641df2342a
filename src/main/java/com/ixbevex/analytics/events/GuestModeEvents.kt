/*
 * Sends two guest-mode analytics events. Skipping authentication sends no properties. Entering the
 * app is tagged with its GuestModeEntranceSource label.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

object GuestModeEvents {
    const val SKIP_AUTHENTICATION_SELECTED = "Skip authentication selected"
    const val ENTER_TOYOU_SELECTED = "Enter ToYou selected"
    const val ENTRANCE_FROM = "From"
}

fun Analytics.trackEnterGuestModeEvent(entranceSource: GuestModeEntranceSource) {
    send(GuestModeEvents.ENTER_TOYOU_SELECTED, mapOf(GuestModeEvents.ENTRANCE_FROM to entranceSource.from))
}

fun Analytics.trackSkipAuthenticationSelected() {
    send(GuestModeEvents.SKIP_AUTHENTICATION_SELECTED)
}
