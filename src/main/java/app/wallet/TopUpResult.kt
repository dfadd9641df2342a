/*
 * Top-up results: paid and unpaid share id and payment status through TopUpPayment, while the two
 * ServerError cases keep their cause private.
 */
package app.wallet

import com.ixbevex.coreentity.entity.exception.ServerError

sealed class TopUpResult {
    class TopUpPaid(override val id: String, override val paymentStatus: PaymentStatus2): TopUpPayment()
    class TopUpUnpaid(override val id: String, override val paymentStatus: PaymentStatus2): TopUpPayment()
    data class NoObject(

        private val cause: ServerError
    ): TopUpResult()
    data class TopUpMismatch(

        private val cause: ServerError
    ): TopUpResult()
    /**
     * Lets callers read id and status without telling paid from unpaid.
     */
    sealed class TopUpPayment : TopUpResult() {
        abstract val id: String
        abstract val paymentStatus: PaymentStatus2
    }
}
