/*
 * Describes the states of a wallet top-up as a serializable sealed interface. Each variant maps
 * itself to one fixed PaymentStatus2 value through status. A required payment carries an optional
 * checkout URL. An in-progress top-up carries the balance after and the amount added, a success
 * also carries the balance before, and a failure carries an optional reason.
 */
package app.checkout6

import app.wallet.FailedReason2
import app.wallet.PaymentStatus2
import java.io.Serializable
import java.math.BigDecimal

internal sealed interface PaymentStatus : Serializable {

    val status: PaymentStatus2

    data class TopUpPaymentRequired(
        private val topUpRequestId: String,
        val balanceAfter: BigDecimal?,
        val amountAdded: BigDecimal?
    ) : PaymentStatus {

        /**
         * checkoutUrl is declared in the class body, so the data-class equals, hashCode and copy
         * ignore it. Only the secondary constructor sets it, and copy() leaves it null.
         */
        var checkoutUrl: String? = null
            private set

        override val status = PaymentStatus2.PAYMENT_REQUIRED
        constructor(
            topUpRequestId: String,
            checkoutUrl: String?,
            balanceAfter: BigDecimal?,
            amountAdded: BigDecimal?
        ) : this(topUpRequestId, balanceAfter, amountAdded) {
            this.checkoutUrl = checkoutUrl
        }

        /**
         * The printed text leaves out checkoutUrl but includes the private topUpRequestId.
         */
        override fun toString() =
            "PaymentRequired(topUpRequestId=$topUpRequestId, balanceAfter=$balanceAfter, amountAdded=$amountAdded)"
    }

    data class TopUpInProgress(
        val balanceAfter: BigDecimal,
        val amountAdded: BigDecimal
    ) : PaymentStatus {

        override val status = PaymentStatus2.IN_PROGRESS

        override fun toString() = "InProgress(balanceAfter=$balanceAfter, amountAdded=$amountAdded)"
    }

    data class TopUpSuccessful(
        val balanceBefore: BigDecimal,
        val balanceAfter: BigDecimal,
        val amountAdded: BigDecimal
    ) : PaymentStatus {

        override val status = PaymentStatus2.SUCCESSFUL

        override fun toString() =
            "Successful(balanceBefore=$balanceBefore, balanceAfter=$balanceAfter, amountAdded=$amountAdded)"
    }

    data class TopUpFailed(
        val failedReason: FailedReason2?
    ) : PaymentStatus {

        override val status = PaymentStatus2.FAILED

        override fun toString() = "Failed(failedReason=$failedReason)"
    }
}
