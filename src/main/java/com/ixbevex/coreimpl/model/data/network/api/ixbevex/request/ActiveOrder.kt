/*
 * Wraps one required, non-null order id sent under key orderId.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveOrder(
    @Json(name = "orderId") val orderId: String
)
