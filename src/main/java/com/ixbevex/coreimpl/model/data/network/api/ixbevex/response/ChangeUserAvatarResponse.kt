/*
 * Moshi-mapped response with a single required image URL string under the "imageUrl" key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeUserAvatarResponse(
    @Json(name = "imageUrl")
    val imageUrl: String,
)
