package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Название категории и ее id
 */
@JsonClass(generateAdapter = true)
internal data class C3CategoryDetailsResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
)
