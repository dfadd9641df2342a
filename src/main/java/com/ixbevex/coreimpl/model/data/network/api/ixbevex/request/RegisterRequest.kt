package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.geo.Location
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * welleLorId is sent under the key "welleLorName". The nested profile is serialized by
 * its own RegisterProfile adapter.
 */
@JsonClass(generateAdapter = true)
internal data class RegisterRequest(
    @Json(name = "authCode") val authCode: String,
    @Json(name = "appLanguage") val appLanguage: String,
    @Json(name = "userLocation") val userLocation: Location,
    @Json(name = "isPrecise") val isPrecise: Boolean,
    @Json(name = "welleLorName") val welleLorId: String,
    @Json(name = "profile") val profile: RegisterProfile
)
