/*
 * Holds the body of a deliver-to-me checkout as Moshi-mapped fields. The JSON key "deliveryTime"
 * fills deliveryTimeSeconds, and the nullable types mark which keys
 * DeliveryToMeCheckoutRequestJsonAdapter lets be null or absent.
 */
package com.ixbevex.coreimpl.model.interactor.delivery.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest

@JsonClass(generateAdapter = true)
class DeliveryToMeCheckoutRequest(
    @Json(name = "merchantId")
    val merchantId: String,
    @Json(name = "deliveryTime")
    val deliveryTimeSeconds: Long?,
    @Json(name = "pickUp")
    val pickUp: PlaceRequest,
    @Json(name = "dropOff")
    val dropOff: PlaceRequest?,
    @Json(name = "welleLor")
    val welleLor: String,
    @Json(name = "promoCode")
    val promoCode: String?,
    @Json(name = "payment")
    val payment: PaymentRequest
)
