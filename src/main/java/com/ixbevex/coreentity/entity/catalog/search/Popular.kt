/*
 * Models popular strings listed under popularProducts or popularMerchants; the JSON key alone
 * separates the two variants, each read by its own adapter.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface Popular {
    val populars: List<String>

    @JsonClass(generateAdapter = true)
    data class Products(
        @Json(name = "popularProducts")
        override val populars: List<String>,
    ) : Popular

    @JsonClass(generateAdapter = true)
    data class Merchants(
        @Json(name = "popularMerchants")
        override val populars: List<String>,
    ) : Popular
}
