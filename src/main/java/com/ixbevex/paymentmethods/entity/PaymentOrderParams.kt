package com.ixbevex.paymentmethods.entity

import java.io.Serializable

/**
 * Params to create an order
 */
sealed interface PaymentOrderParams : Serializable {

    /**
     * No checkout data and no existing order.
     */
    object Simple : PaymentOrderParams

    /**
     * Create order from [PaymentOrderCheckoutInfo]
     */
    open class Checkout(
        val checkout: PaymentOrderCheckoutInfo,
    ) : PaymentOrderParams {
        /**
         * Same checkout data, with cash excluded as a payment option.
         */
        class NoCash(checkout: PaymentOrderCheckoutInfo) : Checkout(checkout)
    }

    /**
     * Create order from [orderId] which already exists upstream
     */
    class Order(
        val orderId: String,
    ) : PaymentOrderParams
}
