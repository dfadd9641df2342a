/*
 * Three cases: an order id, checkout info, or a data-free singleton for all methods.
 */
package com.ixbevex.coreentity.entity.payment

sealed interface PaymentSourcesInfo {
    data class Order(val orderId: String) : PaymentSourcesInfo
    data class Checkout(val checkoutInfo: PaymentSourceCheckoutInfo) : PaymentSourcesInfo
    object AllPaymentMethods : PaymentSourcesInfo
}
