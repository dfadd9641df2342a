/*
 * Describes the JSON body for creating a courier delivery, as a Moshi-serializable data class
 * whose adapter is generated alongside it.
 */
package com.ixbevex.coreimpl.model.interactor.courier.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CustomItemRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest

import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreentity.entity.order.VehicleType

import java.math.BigDecimal

/**
 * Only courierKind and payment lack defaults and must be supplied. The other nine default to null,
 * and the adapter falls back to those defaults through a bitmask when their keys are absent.
 * Unlike in the checkout request, pickUp and welleLor are optional here.
 */
@JsonClass(generateAdapter = true)
data class CreateCourierDeliveryRequest(
    @Json(name = "courierKind") val courierKind: ActivityScope,
    @Json(name = "customOrderItems") val customOrderItems: List<CustomItemRequest>? = null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "deliveryTime") val deliveryTimeSeconds: Long? = null,
    @Json(name = "dropOff") val dropOff: PlaceRequest? = null,
    @Json(name = "payment") val payment: PaymentRequest,
    @Json(name = "pickUp") val pickUp: PlaceRequest? = null,
    @Json(name = "vehicleType") val vehicleType: VehicleType? = null,
    @Json(name = "welleLor") val welleLor: String? = null,
    @Json(name = "promoCode") val promoCode: String? = null,
    @Json(name = "expectedCustomOrderItemsPrice") val expectedCustomOrderItemsPrice: BigDecimal? = null
)
