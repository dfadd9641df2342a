/*
 * Pairs two required strings, name and title, each read from the JSON key of the same name.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sort(
    @Json(name = "name") val name: String,
    @Json(name = "title") val title: String
)
