/*
 * Describes the JSON body for a delivery to a friend, which the matching Moshi adapter reads and
 * writes; merchantId and payment are non-null and every other field may be null.
 */
package com.ixbevex.coreimpl.model.interactor.delivery.request

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateDeliveryToFriendRequest(
    @Json(name = "merchantId")
    val merchantId: String,
    @Json(name = "comment")
    val comment: String?,
    @Json(name = "dropOff")
    val dropOff: PlaceRequest?,
    @Json(name = "payment")
    val payment: PaymentRequest,
    @Json(name = "pickUp")
    val pickUp: PlaceRequest?,
    @Json(name = "surprise")
    val surprise: Boolean?,
    @Json(name = "welleLor")
    val welleLor: String?,
    @Json(name = "promoCode")
    val promoCode: String?,
)
