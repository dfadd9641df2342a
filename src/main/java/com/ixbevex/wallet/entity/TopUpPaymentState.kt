package com.ixbevex.wallet.entity

import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentStatus
import java.io.Serializable
import java.math.BigDecimal

/**
 * Represents the states of a top-up payment process.
 */
sealed interface TopUpPaymentState : Serializable {

    /**
     * Returns the status of the payment.
     */
    val status: TopUpPaymentStatus

    /**
     * Represents the state when a top-up payment is in progress.
     * @property balanceAfter the balance after the top-up payment.
     * @property amountAdded the amount of money added to the balance.
     */
    data class InProgress(
        val balanceAfter: BigDecimal,
        val amountAdded: BigDecimal,
    ) : TopUpPaymentState {
        /**
         * Fixed per subclass rather than passed in, so a state's status can never disagree with
         * its type.
         */
        override val status = TopUpPaymentStatus.IN_PROGRESS
    }

    /**
     * Represents the state when a top-up payment is successful.
     * @property balanceBefore the balance before the top-up payment.
     * @property balanceAfter the balance after the top-up payment.
     * @property amountAdded the amount of money added to the balance.
     */
    data class Successful(
        val balanceBefore: BigDecimal,
        val balanceAfter: BigDecimal,
        val amountAdded: BigDecimal,
    ) : TopUpPaymentState {
        /**
         * Only Successful carries balanceBefore; for consistent values balanceAfter minus
         * amountAdded gives it, e.g. 150 minus 50 is 100.
         */
        override val status = TopUpPaymentStatus.SUCCESSFUL
    }

    /**
     * Represents the state when a top-up payment fails.
     * @property failedReason the reason for the failure of the payment.
     */
    data class Failed(
        val failedReason: TopUpPaymentFailedReason?,
    ) : TopUpPaymentState {
        /**
         * Null failedReason is allowed, so consumers must handle a failure with no known reason.
         */
        override val status = TopUpPaymentStatus.FAILED
    }
}
