/*
 * Sealed set of payment stages: NoneStep marks that there is no step, while every ActiveStep
 * carries an isEnabled flag plus its own data. A when over PaymentStep or ActiveStep can therefore
 * be exhaustive without an else branch.
 */
package app.payment5

import app.checkout.model2.PaymentMethod2
import app.order5.PayNowOrderInfo
import java.math.BigDecimal

sealed interface PaymentStep {

    object NoneStep : PaymentStep

    sealed interface ActiveStep : PaymentStep {

        val isEnabled: Boolean

        class OrderStep(
            override val isEnabled: Boolean,
            val orderInfo: PayNowOrderInfo
        ) : ActiveStep

        class RetryStep(
            override val isEnabled: Boolean,
            val retryCount: Int
        ) : ActiveStep

        /**
         * Holds subscription and bundle ids, the amount, a task id, up to two payment methods
         * (either may be null) and the auto-renew flag.
         */
        class SubscriptionStep(
            override val isEnabled: Boolean,
            val subscriptionId: String,
            val bundleId: String,
            val amountToPay: BigDecimal,
            val taskId: String,
            val firstPayment: PaymentMethod2?,
            val secondPayment: PaymentMethod2?,
            val autoRenew: Boolean
        ) : ActiveStep
    }

}
