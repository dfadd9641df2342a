/*
 * Serializable allergen entry with three required strings (id, name and image), mapped by Moshi.
 */
package com.ixbevex.coreentity.entity.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Allergen(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: String
) : Serializable
