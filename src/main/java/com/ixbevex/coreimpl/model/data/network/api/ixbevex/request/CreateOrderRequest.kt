/*
 * Describes the JSON body for creating an order. Only orderKind and payment are required. Every
 * other property defaults to null. Each @Json name sets the key on the wire, so
 * deliveryTimeSeconds travels as deliveryTime and deliveryInterval as deliveryTimeSlot.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import app.availability.TimeSlot
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.VehicleType

/**
 * CreateOrderRequestJsonAdapter looks up a constructor by these sixteen parameter types in this
 * order. Adding, removing or reordering a property must be matched there and in its options list.
 */
@JsonClass(generateAdapter = true)
data class CreateOrderRequest(
    @Json(name = "catalogOrderItems") val catalogOrderItems: List<OrderItemRequest>? = null,
    @Json(name = "customOrderItems") val customOrderItems: List<CustomItemRequest>? = null,
    @Json(name = "serviceItems") val serviceItems: List<ServiceItemRequest>? = null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "deliveryTime") val deliveryTimeSeconds: Long? = null,
    @Json(name = "deliveryTimeSlot") val deliveryInterval: TimeSlot? = null,
    @Json(name = "dropOff") val dropOff: PlaceRequest? = null,
    @Json(name = "orderKind") val orderKind: OrderKind,
    @Json(name = "payment") val payment: PaymentRequest,
    @Json(name = "pickUp") val pickUp: PlaceRequest? = null,
    @Json(name = "surprise") val surprise: Boolean? = null,
    @Json(name = "vehicleType") val vehicleType: VehicleType? = null,
    @Json(name = "welleLor") val welleLor: String? = null,
    @Json(name = "promoCode") val promoCode: String? = null,
    @Json(name = "expectedCustomOrderItemsPrice") val expectedCustomOrderItemsPrice: BigDecimal? = null,
    @Json(name = "subscriptionId") val subscriptionId: String? = null
)
