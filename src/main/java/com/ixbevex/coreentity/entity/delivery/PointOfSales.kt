/*
 * Models one point of sales decoded from JSON: a required id and delivery address, plus optional
 * display fields.
 */
package com.ixbevex.coreentity.entity.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixbevex.coreentity.entity.order.DeliveryAddress

/**
 * The generated Moshi adapter rejects JSON that lacks id or address; the other fields accept null.
 */
@JsonClass(generateAdapter = true)
data class PointOfSales(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "address")
    val address: DeliveryAddress,

    @Json(name = "googlePlaceId")
    val googlePlaceId: String?,

    @Json(name = "imageUrl")
    val imageUrl: String?,

    @Json(name = "welleLor")
    val welleLor: String?
)
