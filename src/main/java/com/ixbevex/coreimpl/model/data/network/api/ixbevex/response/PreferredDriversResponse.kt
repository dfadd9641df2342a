/*
 * Holds a driver list read from the JSON key "content" together with the integer under "total".
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.driver.Driver

@JsonClass(generateAdapter = true)
data class PreferredDriversResponse(
    @Json(name = "content") val drivers: List<Driver>,
    @Json(name = "total") val total: Int,
)
