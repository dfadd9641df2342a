/*
 * Holds an amount of points due to expire and its expiration date as a Long, mapped from
 * "pointExpirationAmount" and "pointExpirationDate".
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class NearestPointExpirationInfo(
        @Json(name = "pointExpirationAmount")
        val pointExpirationAmount: BigDecimal,

        @Json(name = "pointExpirationDate")
        val pointExpirationDate: Long
)
