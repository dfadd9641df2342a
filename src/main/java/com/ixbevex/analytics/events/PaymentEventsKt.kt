/*
 * Builds and sends payment analytics events: card added or removed, card scan chosen, success
 * notification shown, ToYou credits toggled and payment method tapped. Card events wrap the name
 * and a Card type property in an Event, and the others pass the name and an optional property map
 * straight to send.
 */
@file:JvmName("PaymentEventsKt")

package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.Event
import analytics7.AppFlow
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.payment.CreditCard
import app.checkout.model2.CardBrand

fun Analytics.trackCreditCardAddedEvent(
    creditCard: CreditCard
) = send(
    event = Event(
        PaymentEvents.CREDIT_CARD_ADDED, mapOf(
            PaymentEvents.CARD_TYPE to creditCard.brand.convertToString()
        )
    )
)

fun Analytics.trackCreditCardRemovedEvent(
    creditCard: CreditCard
) = send(
    event = Event(
        PaymentEvents.CREDIT_CARD_REMOVED, mapOf(
            PaymentEvents.CARD_TYPE to creditCard.brand.convertToString()
        )
    )
)

fun Analytics.trackSelectedToScanCardEvent() =
    send(PaymentEvents.SELECTED_TO_SCAN_CARD)

fun Analytics.trackSuccessPaymentNotificationShownEvent(orderStatus: OrderStatus?) =
    send(PaymentEvents.SUCCESS_PAYMENT_NOTIFICATION_SHOWN, eventProperties = mapOf(
        PaymentEvents.ORDER_STATUS to (orderStatus?.name ?: PaymentEvents.UNAVAILABLE)
    ))

fun Analytics.trackTappedUponToYouCredits(enabled: Boolean, flow: AppFlow) =
    send(PaymentEvents.TAPPED_UPON_TOYOU_CREDITS, eventProperties = mapOf(
        PaymentEvents.ACTION to enabled.convertToSwitcherString(),
        PaymentEvents.SOURCE to flow.flowName
    ))

fun Analytics.trackTappedUponPaymentMethodEvent() =
    send(PaymentEvents.SELECT_PAYMENT_METHOD_SCREEN_TAP_PM)

/**
 * Maps each CardBrand to its analytics label, with UNKNOWN becoming "Unsupported card type". The
 * when must be exhaustive, so any new brand needs a branch here.
 */
private fun CardBrand.convertToString() = when (this) {
    CardBrand.VISA -> "VISA"
    CardBrand.MADA -> "MADA"
    CardBrand.MASTER -> "MasterCard"
    CardBrand.AMEX -> "AmericanExpress"
    CardBrand.UNKNOWN -> "Unsupported card type"
}
