/*
 * Carries one required exchange status read from the "status" key.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import loyalty.ExchangeStatus

@JsonClass(generateAdapter = true)
class ExchangePointsResult(
        @Json(name = "status") val status: ExchangeStatus
)
