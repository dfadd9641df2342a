package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps one product add with the area it applies to; addProduct is required, welleLor may be
 * null or absent.
 */
@JsonClass(generateAdapter = true)
data class AddProductMerchantRequest(
    @Json(name = "addProduct") val addProductRequest: AddProductRequest,
    @Json(name = "welleLor") val welleLor: String?
)
