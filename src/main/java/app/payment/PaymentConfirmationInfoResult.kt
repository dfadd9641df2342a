/*
 * Pairs a PaymentConfirmationInfo with a Long timestamp.
 */
package app.payment

import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo

data class PaymentConfirmationInfoResult(
    val timestamp: Long,
    val paymentConfirmationInfo: PaymentConfirmationInfo
)
