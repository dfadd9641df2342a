/*
 * Holds the JSON result boolean, exposed in Kotlin as isSuccess.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InviteResponse(
    @Json(name = "result") val isSuccess: Boolean,
)
