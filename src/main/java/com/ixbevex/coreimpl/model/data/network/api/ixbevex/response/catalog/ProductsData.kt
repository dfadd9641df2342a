/*
 * Holds one page of products under the JSON key content, together with an integer total.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.Product

/**
 * Moshi uses ProductsDataJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class ProductsData(
    @Json(name = "content")
    val products: List<Product>,

    @Json(name = "total")
    val total: Int
)
