/*
 * Describes the JSON body of a courier delivery checkout as a Moshi-serializable class whose
 * adapter is generated alongside it.
 */
package com.ixbevex.coreimpl.model.interactor.courier.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CustomItemRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest

import com.ixbevex.coredi.scope.ActivityScope

/**
 * Four properties are non-null (courierKind, pickUp, welleLor, payment), and the adapter rejects
 * JSON that omits them or sets them to null. The other four may be absent or null, and either way
 * they end up null.
 */
@JsonClass(generateAdapter = true)
class CourierDeliveryCheckoutRequest(
    @Json(name = "courierKind") val courierKind: ActivityScope,
    @Json(name = "deliveryTime") val deliveryTimeSeconds: Long?,
    @Json(name = "pickUp") val pickUp: PlaceRequest,
    @Json(name = "dropOff") val dropOff: PlaceRequest?,
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "promoCode") val promoCode: String?,
    @Json(name = "payment") val payment: PaymentRequest,
    @Json(name = "customOrderItems") val customOrderItems: List<CustomItemRequest>?
)
