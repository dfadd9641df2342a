/*
 * Models two required integer counts, foundMerchantsCount and foundProductsCount, read from JSON
 * keys with the same names.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3MetaData(
    @Json(name = "foundMerchantsCount") val foundMerchantsCount: Int,
    @Json(name = "foundProductsCount") val foundProductsCount: Int,
)
