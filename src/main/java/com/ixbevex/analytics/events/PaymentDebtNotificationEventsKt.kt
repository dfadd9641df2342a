/*
 * Sends the events named in PaymentDebtNotificationEvents through Analytics.send, one function per
 * notification and outcome. Shown and proceeded events go out with the name alone, while closed
 * events add a single Action property set to the close source's id.
 */
@file:JvmName("PaymentDebtNotificationEventsKt")

package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

fun Analytics.trackNotificationThatPaymentWithDebtFailedShownEvent() =
    send(PaymentDebtNotificationEvents.PAYMENT_DEBT_FAILED_SHOWN)

fun Analytics.trackNotificationThatPaymentWithDebtFailedProceededEvent() =
    send(PaymentDebtNotificationEvents.PAYMENT_DEBT_FAILED_PROCEED)

/**
 * Uses the same Action key as the in-progress closed event, so both record the close source under
 * one property.
 */
fun Analytics.trackNotificationThatPaymentWithDebtFailedClosedEvent(source: NotificationCloseSource) =
    send(PaymentDebtNotificationEvents.PAYMENT_DEBT_FAILED_CLOSED, mapOf(
        PaymentDebtNotificationEvents.ACTION to source.id
    ))

fun Analytics.trackNotificationPreviousPaymentInProgressShownEvent() =
    send(PaymentDebtNotificationEvents.PAYMENT_IN_PROGRESS_SHOWN)

fun Analytics.trackNotificationPreviousPaymentInProgressProceededEvent() =
    send(PaymentDebtNotificationEvents.PAYMENT_IN_PROGRESS_PROCEED)

fun Analytics.trackNotificationPreviousPaymentInProgressClosedEvent(source: NotificationCloseSource) =
    send(PaymentDebtNotificationEvents.PAYMENT_IN_PROGRESS_CLOSED, mapOf(
        PaymentDebtNotificationEvents.ACTION to source.id
    ))
