/*
 * Request body for cart recommendations; the location property is sent under the JSON key
 * "geoPoint", not under its own name.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency

@JsonClass(generateAdapter = true)
class CartRecommendationsRequest(
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "geoPoint") val location: Location,
    @Json(name = "merchant") val merchant : MerchantProductsRequestBody
)
