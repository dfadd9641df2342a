/*
 * Request body that pairs a welleLor string with the ProlongationState to switch to, under the
 * keys "welleLor" and "newState".
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ProlongationState

@JsonClass(generateAdapter = true)
data class ChangeProlongationStateRequest(
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "newState") val newState: ProlongationState
)
