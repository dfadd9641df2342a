/*
 * JSON- and Java-serializable pair of analytics values; merchantType must be present, while
 * productCategory may be absent or null.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import media.CategoryType

@JsonClass(generateAdapter = true)
data class AnalyticsData(
    @Json(name = "merchantType") val merchantType: CategoryType,
    @Json(name = "productCategory") val productCategory: ProductCategory?,
) : Serializable
