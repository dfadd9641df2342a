package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Request to migrate cart items. */
@JsonClass(generateAdapter = true)
data class MigrateCartRequest(
    /** Operation area. */
    @Json(name = "welleLor") val welleLor: String,
    /** The cart items to migrate. */
    @Json(name = "items") val items: List<MobileCartItem>
)
