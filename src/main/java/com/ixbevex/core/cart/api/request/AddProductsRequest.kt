/*
 * Wraps a list of product additions that are sent together in one request.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddProductsRequest(
    @Json(name = "products") val products: List<AddProductRequest>
)
