package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin name differs from the JSON key "welleLor".
 */
@JsonClass(generateAdapter = true)
data class TabbyRegistrationSessionRequest(
    @Json(name = "welleLor") val welleLorId: String
)
