/*
 * Serializable nutrient row: typeName and unit are required, while measurement and value may be
 * null or absent.
 */
package com.ixbevex.coreentity.entity.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Nutrient(
    @Json(name = "typeName") val typeName: String,
    @Json(name = "unit") val unit: String,
    @Json(name = "measurement") val measurement: String?,
    @Json(name = "value") val value: String?,
) : Serializable
