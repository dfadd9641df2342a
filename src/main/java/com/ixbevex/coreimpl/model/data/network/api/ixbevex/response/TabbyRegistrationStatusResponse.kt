/*
 * Carries one required, non-null Boolean from the JSON key "isRegistered"; a generated adapter
 * reads and writes it.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabbyRegistrationStatusResponse(
    @Json(name = "isRegistered")
    val isRegistered: Boolean
)
