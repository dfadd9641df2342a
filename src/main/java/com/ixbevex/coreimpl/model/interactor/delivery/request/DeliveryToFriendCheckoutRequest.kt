package com.ixbevex.coreimpl.model.interactor.delivery.request

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Checkout request for a friend delivery. Unlike the create request, pickUp and welleLor are
 * required here, while dropOff and promoCode stay optional.
 */
@JsonClass(generateAdapter = true)
internal class DeliveryToFriendCheckoutRequest(
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "pickUp") val pickUp: PlaceRequest,
    @Json(name = "dropOff") val dropOff: PlaceRequest?,
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "promoCode") val promoCode: String?,
    @Json(name = "payment") val payment: PaymentRequest,
)
