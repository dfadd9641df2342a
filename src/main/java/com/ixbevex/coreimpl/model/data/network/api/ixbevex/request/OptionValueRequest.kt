/*
 * Request body naming an option by id together with an integer quantity; both fields are required
 * in JSON.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class OptionValueRequest(
    @Json(name = "id") val id: String,
    @Json(name = "quantity") val quantity: Int
)
