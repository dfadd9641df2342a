/*
 * ETA range read from JSON as minimum and maximum, with both ends converted to whole units of 60,
 * rounding half up.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Eta(
    @Json(name = "minimum") val min: Long,
    @Json(name = "maximum") val max: Long
) : Serializable {

    val minMinutes = min.toMinutes()
    val maxMinutes = max.toMinutes()

    // Divides by 60, rounding half up
    private fun Long.toMinutes(): Int {
        return let { value ->
            val remainder = value % 60
            // Example: 89 leaves remainder 29, giving 1; 90 leaves remainder 30, giving 2.
            val roundRemainder = if (remainder < 30) 0 else 1
            return (value / 60 + roundRemainder).toInt()
        }
    }
}
