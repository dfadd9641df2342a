/*
 * Groups selected items under one merchant; the property items maps to the JSON key selectedItems.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedItems(
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "selectedItems") val items: List<SelectedItem>,
)
