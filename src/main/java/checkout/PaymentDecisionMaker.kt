/*
 * Turns a payment option's cash availability into a PaymentDecision. A temporarily disabled
 * status, or DefaultCheckoutOrderParams in the constructor params, yields Unavailable. Otherwise
 * the status and order type go to AvailabilityMapper, with Unavailable when the availability or
 * its status is null.
 */
package checkout

import app.checkout.model2.AvailabilityReason
import app.checkout.model2.OrderType
import com.ixbevex.coreentity.entity.payment.CashAvailability
import payment.checkout.state.OrderParams
import payment.checkout.state.WalletPayParams

/**
 * Decides the [PaymentDecision] for a payment option based on its [CashAvailability].
 */
class PaymentDecisionMaker(
    private val params: WalletPayParams,
) : AvailabilityResolver {

    override fun resolve(
        availability: CashAvailability?,
        orderType: OrderType?,
    ): PaymentDecision {
        if (availability?.availabilityStatus == AvailabilityReason.UNAVAILABLE_TEMPORARILY_DISABLED) {
            return PaymentDecision.Unavailable
        }

        // This depends only on the constructor params, so every option resolves to Unavailable for
        // this order-params type.
        if (params.orderParams is OrderParams.CheckoutOrderParams.DefaultCheckoutOrderParams) {
            return PaymentDecision.Unavailable
        }

        return availability?.availabilityStatus?.let { AvailabilityMapper.resolve(it, orderType) }
            ?: PaymentDecision.Unavailable
    }
}
