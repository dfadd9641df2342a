/*
 * Records Tabby payment-method events as extension functions on Analytics: banner views, the
 * learn-more screen, connection and registration outcomes, contact taps and deletions. Each
 * function calls send with a fixed event name. Those taking a source or reason enum also pass a
 * one-entry property map keyed "Source" or "Reason", holding that enum's id. The TabbyEvents
 * object lists the same names and keys as constants, but the functions pass their own string
 * literals, so the two must be kept identical by hand. Functions that take the internal enums stay
 * internal, so code outside the module reaches only the public ones.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

internal object TabbyEvents {

    /**
     * Property key shared by the banner, learn-more and contact-tabby events.
     */
    const val SOURCE = "Source"

    /**
     * Property key used only by the register-in-Tabby error event.
     */
    const val REASON = "Reason"

    /**
     * Event names as they reach analytics; the send calls below repeat them as literals rather
     * than referencing these constants.
     */
    const val TABBY_BANNER_SHOWN = "Tabby: Banner shown"
    const val TABBY_TAPPED_UPON_BANNER = "Tabby: Tapped upon banner"
    const val TABBY_FAILED_TO_CONNECT_TO_TABBY_TAPPED_UPON_OK = "Tabby: Failed to connect to tabby: Tapped upon Ok"
    const val TABBY_LEARN_MORE_SCREEN_SHOWN = "Tabby: Learn more screen shown"
    const val TABBY_LEARN_MORE_TAPPED_UPON_CANCEL_BUTTON = "Tabby: Learn more: Tapped upon Cancel button"
    const val TABBY_LEARN_MORE_TAPPED_UPON_REGISTER_IN_TABBY = "Tabby: Learn more: Tapped upon Register in Tabby"
    const val TABBY_CONNECTING_TO_TABBY_SCREEN_SHOWN = "Tabby: Connecting to Tabby screen shown"
    const val TABBY_FAILED_TO_CONNECT_TO_TABBY_SCREEN_SHOWN = "Tabby: Failed to connect to Tabby screen shown"
    const val TABBY_REGISTER_IN_TABBY_ERROR_RECEIVED = "Tabby: Register in Tabby error received"
    const val TABBY_REGISTRATION_SUCCESS = "Tabby: Registration success"
    const val TABBY_CANCELLED_REGISTRATION = "Tabby: Cancelled Registration"
    const val TABBY_REGISTRATION_FAILED = "Tabby: Registration failed"
    const val TABBY_CONNECTED_TO_TABBY_SCREEN_SHOWN = "Tabby: Connected to Tabby screen shown"
    const val TABBY_TAPPED_UPON_CONTACT_TABBY = "Tabby: Tapped upon Contact tabby"
    const val TABBY_DELETED_AS_PAYMENT_METHOD_BY_USER = "Tabby: Deleted as payment method by user"
    const val TABBY_PAYMENT_METHOD_DELETED = "Tabby: Payment method deleted"
}

internal fun Analytics.trackTabbyBannerShownEvent(source: TabbyBannerSource) {
    // Sends the enum's id as the Source value, so HOME_SCREEN yields Source = "Home screen".
    send("Tabby: Banner shown", eventProperties = mapOf("Source" to source.id))
}

internal fun Analytics.trackTabbyTappedUponBannerEvent(source: TabbyBannerSource) {
    send("Tabby: Tapped upon banner", eventProperties = mapOf("Source" to source.id))
}

/**
 * Takes TabbySource, not TabbyBannerSource, so learn-more sources come from a separate set than
 * banner sources.
 */
public fun Analytics.trackTabbyLearnMoreScreenShownEvent(source: TabbySource) {
    send("Tabby: Learn more screen shown", eventProperties = mapOf("Source" to source.id))
}

public fun Analytics.trackTabbyLearnMoreTappedUponCancelButtonEvent() {
    send("Tabby: Learn more: Tapped upon Cancel button")
}

public fun Analytics.trackTabbyLearnMoreTappedUponRegisterInTabbyEvent() {
    send("Tabby: Learn more: Tapped upon Register in Tabby")
}

internal fun Analytics.trackTabbyRegisterInTabbyErrorReceivedEvent(reason: TabbyErrorReason) {
    // Tags the failure with the reason's id, so NETWORK yields Reason = "Internet connection
    // error".
    send("Tabby: Register in Tabby error received", eventProperties = mapOf("Reason" to reason.id))
}

public fun Analytics.trackTabbyCancelledRegistrationEvent() {
    send("Tabby: Cancelled Registration")
}

public fun Analytics.trackTabbyRegistrationSuccessEvent() {
    send("Tabby: Registration success")
}

public fun Analytics.trackTabbyRegistrationFailedEvent() {
    send("Tabby: Registration failed")
}

public fun Analytics.trackTabbyConnectingToTabbyScreenShownEvent() {
    send("Tabby: Connecting to Tabby screen shown")
}

public fun Analytics.trackTabbyConnectedToTabbyScreenShownEvent() {
    send("Tabby: Connected to Tabby screen shown")
}

public fun Analytics.trackTabbyFailedToConnectToTabbyScreenShownEvent() {
    send("Tabby: Failed to connect to Tabby screen shown")
}

internal fun Analytics.trackTabbyTappedUponContactTabbyEvent(source: TabbyContactSource) {
    // Reuses the Source key with contact values, so PAYMENT_FAILED yields Source = "Payment
    // failed".
    send("Tabby: Tapped upon Contact tabby", eventProperties = mapOf("Source" to source.id))
}

public fun Analytics.trackTabbyFailedToConnectToTabbyTappedUponOkEvent() {
    send("Tabby: Failed to connect to tabby: Tapped upon Ok")
}

/**
 * Has a different event name from the user-initiated deletion below, and neither carries
 * properties.
 */
public fun Analytics.trackTabbyPaymentMethodDeletedEvent() {
    send("Tabby: Payment method deleted")
}

public fun Analytics.trackTabbyDeletedAsPaymentMethodByUserEvent() {
    send("Tabby: Deleted as payment method by user")
}
