/*
 * Removal body holding one required, non-null itemId for the JSON object.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveItemRequest(
    @Json(name = "itemId") val itemId: String
)
