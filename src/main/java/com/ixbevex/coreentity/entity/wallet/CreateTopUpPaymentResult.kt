/*
 * Describes the possible outcomes of creating a top-up payment: two failures that each carry a
 * ServerError, and a sealed Success whose id, status and gateway are shared by both of its
 * subtypes.
 */
package com.ixbevex.coreentity.entity.wallet

import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import java.math.BigDecimal

sealed class CreateTopUpPaymentResult {

    data class NoObject(val cause: ServerError) : CreateTopUpPaymentResult()

    data class TopUpMismatch(val cause: ServerError) : CreateTopUpPaymentResult()

    sealed class Success : CreateTopUpPaymentResult() {

        abstract val id: String
        abstract val paymentStatus: TopUpPaymentStatus
        abstract val paymentGateway: PaymentGateway?

        class No3ds(
            override val id: String,
            override val paymentStatus: TopUpPaymentStatus,
            override val paymentGateway: PaymentGateway?,
        ) : Success()

        /**
         * Narrows paymentGateway to non-null and adds amountToPay, so code handling this case gets
         * both without null checks.
         */
        class Requires3ds(
            override val id: String,
            override val paymentStatus: TopUpPaymentStatus,
            override val paymentGateway: PaymentGateway,
            val amountToPay: BigDecimal,
        ) : Success()
    }
}
