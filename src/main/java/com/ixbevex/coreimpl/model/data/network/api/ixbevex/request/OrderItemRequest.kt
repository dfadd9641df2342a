/*
 * A Moshi-mapped order line: productId and quantity are required, while note, a set of option
 * values and uuid may be null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItemRequest(
    @Json(name = "note") val note: String?,
    @Json(name = "optionValues") val optionValues: Set<OptionValueRequest>?,
    @Json(name = "productId") val productId: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "uuid") val uuid: String?
)
