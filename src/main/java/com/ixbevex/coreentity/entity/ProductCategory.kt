package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The product's category as analytics reports it: its id and its Arabic and English names.
 */
@JsonClass(generateAdapter = true)
data class ProductCategory(
    @Json(name = "id") val id: String?,
    @Json(name = "nameAr") val nameAr: String?,
    @Json(name = "nameEng") val nameEng: String?,
) : Serializable
