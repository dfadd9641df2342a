/*
 * Moshi-mapped request body holding a Long date and an Int timeZoneOffset, both required.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateWithTimeZoneRequest(
    @Json(name = "date") val date: Long,
    @Json(name = "timeZoneOffset") val timeZoneOffset: Int
)
