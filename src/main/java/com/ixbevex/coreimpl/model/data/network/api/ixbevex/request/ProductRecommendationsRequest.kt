package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency

/**
 * Models a body of product recommendations request.
 * @property location The geo point.
 * @property welleLor The operation area.
 * @property merchantId The merchant ID.
 * @property currency The currency.
 * @property productId The product ID.
 * @property cartProducts The cart products IDs.
 */
@JsonClass(generateAdapter = true)
internal class ProductRecommendationsRequest(
    @Json(name = "geoPoint") val location: Location,
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "productId") val productId: String,
    @Json(name = "cartProducts") val cartProducts: Set<String>,
)
