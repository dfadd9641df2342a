/*
 * Holds the set of removed item strings read from the required JSON key "removedItems".
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveMerchantItemsResponse(
    @param:Json(name = "removedItems")
    val removedItems: Set<String>,
)
