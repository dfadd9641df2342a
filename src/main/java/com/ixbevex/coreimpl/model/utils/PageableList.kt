package com.ixbevex.coreimpl.model.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents pageable list. Content is the page collection, total is the total sum of items if all pages fetched .
 *
 */
@JsonClass(generateAdapter = true)
class PageableList<T>(
    @Json(name = "content")
    val content: List<T>,
    @Json(name = "total")
    val total: Int
)
