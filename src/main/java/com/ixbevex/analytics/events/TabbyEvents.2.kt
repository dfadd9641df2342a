package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

/**
 * Event names and property keys are sent verbatim, so renaming any string here splits the event's
 * history into a new series in analytics.
 */
public fun Analytics.trackTabbyBannerShownEvent(source: TabbyBannerSource) {
    send("Tabby: Banner shown", properties = mapOf("Source" to source.id))
}

public fun Analytics.trackTabbyTappedUponBannerEvent(source: TabbyBannerSource) {
    send("Tabby: Tapped upon banner", properties = mapOf("Source" to source.id))
}

/**
 * Takes TabbySource rather than TabbyBannerSource, so the learn-more screen reports where it was
 * opened from, not which banner was tapped.
 */
public fun Analytics.trackTabbyLearnMoreScreenShownEvent(source: TabbySource) {
    send("Tabby: Learn more screen shown", properties = mapOf("Source" to source.id))
}

public fun Analytics.trackTabbyLearnMoreTappedUponCancelButtonEvent() {
    send("Tabby: Learn more: Tapped upon Cancel button")
}

public fun Analytics.trackTabbyLearnMoreTappedUponRegisterInTabbyEvent() {
    send("Tabby: Learn more: Tapped upon Register in Tabby")
}

/**
 * Reason is sent as its id string, so only the id, not the enum constant name, must stay stable.
 */
public fun Analytics.trackTabbyRegisterInTabbyErrorReceivedEvent(reason: TabbyErrorReason) {
    send("Tabby: Register in Tabby error received", properties = mapOf("Reason" to reason.id))
}

/**
 * Carries no properties; cancelling, success and failure are told apart only by the event name.
 */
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

/**
 * Source uses TabbyContactSource, separate from the banner and screen source enums.
 */
public fun Analytics.trackTabbyTappedUponContactTabbyEvent(source: TabbyContactSource) {
    send("Tabby: Tapped upon Contact tabby", properties = mapOf("Source" to source.id))
}

public fun Analytics.trackTabbyFailedToConnectToTabbyTappedUponOkEvent() {
    send("Tabby: Failed to connect to tabby: Tapped upon Ok")
}

public fun Analytics.trackTabbyPaymentMethodDeletedEvent() {
    send("Tabby: Payment method deleted")
}

public fun Analytics.trackTabbyDeletedAsPaymentMethodByUserEvent() {
    send("Tabby: Deleted as payment method by user")
}
