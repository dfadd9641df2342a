package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The same page shape as TeldaNorPage, but each item holds only an id and a status.
 */
@JsonClass(generateAdapter = true)
class TeldaNorStatusesPage(
    @param:Json(name = "content")
    val orders: List<TeldaNorStatusData>,
    @param:Json(name = "hasNext")
    val hasNext: Boolean
)
