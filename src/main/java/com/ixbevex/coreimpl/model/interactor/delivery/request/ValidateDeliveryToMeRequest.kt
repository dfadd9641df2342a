package com.ixbevex.coreimpl.model.interactor.delivery.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.availability.TimeSlot
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest

/**
 * Unlike the checkout requests, pickUp and welleLor are optional here, and cartItemIds and
 * payment are required.
 */
@JsonClass(generateAdapter = true)
data class ValidateDeliveryToMeRequest(
    @Json(name = "merchantId")
    val merchantId: String,
    @Json(name = "cartItemIds")
    val cartItemIds: List<String>,
    @Json(name = "deliveryTime")
    val deliveryTimeSeconds: Long?,
    @Json(name = "deliveryTimeSlot")
    val deliveryInterval: TimeSlot?,
    @Json(name = "dropOff")
    val dropOff: PlaceRequest?,
    @Json(name = "payment")
    val payment: PaymentRequest,
    @Json(name = "pickUp")
    val pickUp: PlaceRequest?,
    @Json(name = "welleLor")
    val welleLor: String?,
    @Json(name = "promoCode")
    val promoCode: String?,
)
