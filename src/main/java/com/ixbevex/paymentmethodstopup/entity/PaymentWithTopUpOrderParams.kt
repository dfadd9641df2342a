/*
 * Describes what is being paid for: an existing order by orderId, a checkout with its details, or
 * Simple, which carries no extra context.
 */
package com.ixbevex.paymentmethodstopup.entity

import java.io.Serializable

sealed interface PaymentWithTopUpOrderParams : Serializable {
    class Order(val orderId: String) : PaymentWithTopUpOrderParams
    class Checkout(val checkout: PaymentWithTopUpOrderCheckoutInfo) : PaymentWithTopUpOrderParams
    object Simple : PaymentWithTopUpOrderParams
}
