/*
 * Describes the JSON body for a delivery to the current user, which its matching Moshi adapter
 * reads and writes; merchantId, cartItemIds and payment are required and the rest may be null.
 */
package com.ixbevex.coreimpl.model.interactor.delivery.request

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.delivery.TimeSlot

/**
 * Three properties differ from their wire keys: cartItemIds is sent as cartItems,
 * deliveryTimeSeconds as deliveryTime and deliveryInterval as deliveryTimeSlot.
 */
@JsonClass(generateAdapter = true)
internal data class CreateDeliveryToMeRequest(
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "cartItems") val cartItemIds: List<String>,
    @Json(name = "comment") val comment: String?,
    @Json(name = "deliveryTime") val deliveryTimeSeconds: Long?,
    @Json(name = "deliveryTimeSlot") val deliveryInterval: TimeSlot?,
    @Json(name = "dropOff") val dropOff: PlaceRequest?,
    @Json(name = "payment") val payment: PaymentRequest,
    @Json(name = "pickUp") val pickUp: PlaceRequest?,
    @Json(name = "welleLor") val welleLor: String?,
    @Json(name = "promoCode") val promoCode: String?,
    @Json(name = "subscriptionId") val subscriptionId: String?
)
