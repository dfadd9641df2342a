/*
 * Request body pairing one merchantId with a set of productIds, serialized through a generated
 * Moshi adapter. A Set cannot hold the same id twice.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class MerchantProductsRequestBody(
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "productIds") val productIds: Set<String>
)
