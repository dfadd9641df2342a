/*
 * Holds a period as a count of DAY, WEEK, MONTH or YEAR units; each enum constant reads from and
 * writes to the identical upper-case JSON string.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WalletTopUpExpirationPeriod
    (
    @Json(name = "type") val type: ExpirationPeriodUnit,
    @Json(name = "count") val count: Int,
) : Serializable
{
    enum class ExpirationPeriodUnit
    {
        @Json(name = "DAY") DAY,
        @Json(name = "WEEK") WEEK,
        @Json(name = "MONTH") MONTH,
        @Json(name = "YEAR") YEAR,
    }
}
