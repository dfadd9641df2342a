/*
 * Holds an option's id, name and list of ProductOptionValue entries, mapped to the JSON keys
 * optionId, optionName and values.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductOption(
    @Json(name = "optionId") val id: String,
    @Json(name = "optionName") val name: String,
    @Json(name = "values") val values: List<ProductOptionValue>
) : Serializable
