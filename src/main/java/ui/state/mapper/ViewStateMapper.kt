/*
 * Turns the screen's order parameters into the matching PaymentSourceRequest to send. Each of the
 * three mappers returns its own subtype: a token request with no data, a wallet request with a
 * copy of the checkout info, or a card request with the order id. The caller picks the mapper for
 * the parameters it holds.
 */
package ui.state.mapper

import app.checkout.model2.PaymentSourceRequest
import payment.checkout.state.OrderParams
import payment.checkout.state.PaymentOrderCheckoutInfo

internal interface ViewStateMapper {

    fun toState(): PaymentSourceRequest

    abstract class BaseViewStateMapper : ViewStateMapper

    /**
     * Takes no input, and each call returns the same TokenSourceRequest object.
     */
    class EmptyStateMapper : BaseViewStateMapper() {

        override fun toState(): PaymentSourceRequest.TokenSourceRequest =
            PaymentSourceRequest.TokenSourceRequest
    }

    class LoadedStateMapper(
        private val params: OrderParams.CheckoutOrderParams,
    ) : BaseViewStateMapper() {

        /**
         * Copies the five checkout fields one by one into a new PaymentOrderCheckoutInfo rather than passing
         * params.checkout through.
         */
        override fun toState(): PaymentSourceRequest.WalletSourceRequest =
            PaymentSourceRequest.WalletSourceRequest(
                checkout = PaymentOrderCheckoutInfo(
                    checkoutType = params.checkout.checkoutType,
                    basketCost = params.checkout.basketCost,
                    merchantId = params.checkout.merchantId,
                    totalPayment = params.checkout.totalPayment,
                    paymentContext = params.checkout.paymentContext,
                ),
            )
    }

    /**
     * Only the orderId from the parameters is carried into the card request.
     */
    class ResultStateMapper(
        private val params: OrderParams.OrderIdParams,
    ) : BaseViewStateMapper() {

        override fun toState(): PaymentSourceRequest.CardSourceRequest =
            PaymentSourceRequest.CardSourceRequest(orderId = params.orderId)
    }
}
