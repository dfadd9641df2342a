/*
 * Request body that carries the chosen app language as a string under "appLanguage".
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeUserAppLanguageRequest(
    @Json(name = "appLanguage") val appLanguage: String
)
