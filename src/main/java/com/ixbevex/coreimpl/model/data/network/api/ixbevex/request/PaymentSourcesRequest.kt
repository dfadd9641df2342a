/*
 * Body of a payment-sources request: the mobile payment kinds on offer plus optional context
 * objects for an order checkout, an active order, a wallet top-up, a subscription, all payment
 * methods or digital products. Any omitted property falls back to an empty list or null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.MobilePaymentKind

/**
 * Moshi reads and writes this class through PaymentSourcesRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class PaymentSourcesRequest (

	@Json(name = "availableMobilePaymentKinds")
	val availableMobilePaymentKinds: List<MobilePaymentKind> = listOf(),

	@Json(name = "orderCheckout")
	val orderCheckout: OrderCheckout? = null,
	@Json(name = "activeOrder")

	val activeOrder: ActiveOrder? = null,
	@Json(name = "walletTopUpCheckout")

	val walletTopUpCheckout: WalletTopUpCheckout? = null,
	@Json(name = "subscriptionCheckout")

	val subscriptionCheckout: SubscriptionCheckout? = null,
	@Json(name = "allPaymentMethods")

	val allPaymentMethods: AllPaymentMethods? = null,
	@Json(name = "digitalProductsCheckout")
	val digitalProductsCheckout: DigitalProductsCheckout? = null

)
