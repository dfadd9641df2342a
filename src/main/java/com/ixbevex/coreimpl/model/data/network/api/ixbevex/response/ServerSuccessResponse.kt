package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.e_2
import JA.g_2

/**
 * The Kotlin property is named success but the JSON key is result.
 */
@g_2(generateAdapter = true)
data class ServerSuccessResponse(
    @e_2(name = "result") val success: Boolean,
)
