/*
 * Pairs a merchant page and a product page under the JSON keys merchants and products, each page
 * with its own total.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAllResponse(
    @Json(name = "merchants")
    val searchMerchants: MerchantsData,
    @Json(name = "products")
    val searchProducts: ProductsData
)
