package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of an invitation sent to a phone number.
 */
@JsonClass(generateAdapter = true)
data class InviteRequest(
    @Json(name = "phoneNumber") val phoneNumber: String
)
