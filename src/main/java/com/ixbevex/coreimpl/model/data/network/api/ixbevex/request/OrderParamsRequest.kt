/*
 * Order parameters as sent in JSON: pickUp, welleLor, orderKind and payment are required, while
 * delivery time, drop-off, promo code and three item lists may be null, and the lists default to
 * null when omitted. Two properties use other JSON keys, deliveryTime and catalogOrderItems.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.OrderKind

@JsonClass(generateAdapter = true)
data class OrderParamsRequest(
    @Json(name = "deliveryTime") val deliveryTimeSeconds: Long?,
    @Json(name = "pickUp") val pickUp: PlaceRequest,
    @Json(name = "dropOff") val dropOff: PlaceRequest?,
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "orderKind") val orderKind: OrderKind,
    @Json(name = "promoCode") val promoCode: String?,
    @Json(name = "payment") val payment: PaymentRequest,
    @Json(name = "catalogOrderItems") val orderItems: List<OrderItemRequest>? = null,
    @Json(name = "serviceItems") val serviceItems: List<ServiceItemRequest>? = null,
    @Json(name = "customOrderItems") val customOrderItems: List<CustomItemRequest>? = null,
)
