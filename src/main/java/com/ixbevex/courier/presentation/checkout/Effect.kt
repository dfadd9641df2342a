/*
 * Defines the one-shot commands the checkout screen can receive, as a sealed set, so a `when` over
 * Effect must handle every case; only the data classes carry values.
 */
package com.ixbevex.courier.presentation.checkout

import com.ixbevex.coreentity.entity.notification.Notification
import java.time.LocalDateTime

sealed interface Effect {
    data class ShowProgress(val title: String? = null) : Effect
    object ShowNoCashMessage : Effect
    object ShowOrderCreationForbidden : Effect
    object ShowOrderCreationConfirmation : Effect
    data class ShowNotification(val notification: Notification) : Effect
    data class ShowPaymentDebtFailed(val orderId: String) : Effect
    data class ShowPaymentDebtInProgress(val orderId: String) : Effect
    /**
     * Timeouts are given in seconds; orderCreationUnavailableUntil and initialDateTime may be null
     * when no limit or starting time is supplied.
     */
    data class ShowDeliveryTimeSelection(
        val suspendedDeliveryStartTimeoutSeconds: Long,
        val suspendedDeliveryEndTimeoutSeconds: Long,
        val orderCreationUnavailableUntil: Long?,
        val initialDateTime: LocalDateTime?,
    ) : Effect
}
