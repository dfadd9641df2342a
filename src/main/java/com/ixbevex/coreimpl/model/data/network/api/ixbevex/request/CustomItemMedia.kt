/*
 * A media item sent as a JSON object holding a required MediaType and a required url string.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.MediaType

@JsonClass(generateAdapter = true)
data class CustomItemMedia(

    @Json(name = "type")
    val type: MediaType,

    @Json(name = "url")
    val url: String

)
