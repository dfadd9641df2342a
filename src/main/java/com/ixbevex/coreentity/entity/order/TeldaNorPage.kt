/*
 * Holds one page of TeldaNor orders and whether another page follows, read via
 * TeldaNorPageJsonAdapter.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeldaNorPage(
    @param:Json(name = "content")
    val orders: List<TeldaNor>,
    @param:Json(name = "hasNext")
    val hasNext: Boolean
)
