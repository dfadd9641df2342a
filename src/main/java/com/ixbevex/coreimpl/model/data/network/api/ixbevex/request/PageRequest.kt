/*
 * Holds a page number and page size, which PageRequestJsonAdapter writes to JSON as "page" and
 * "size".
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageRequest(
  @Json(name = "page")
  val page: Int,
  @Json(name = "size")
  val size: Int,
)
