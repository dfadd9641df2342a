package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.e_2
import JA.g_2

/**
 * The property name says epoch seconds while the JSON key is serverTime. This is a plain class,
 * not a data class, so it has no value equality.
 */
@g_2(generateAdapter = true)
class ServerTimeResponse(
    @e_2(name = "serverTime") val epochTimestampSec: Long,
)
