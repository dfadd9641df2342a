/*
 * Holds a title, an order id and two lists of Image, all four declared non-null and mapped to
 * same-named JSON keys.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DamagedAnswerContent(
  @Json(name = "title")
  val title: String,
  @Json(name = "orderId")
  val orderId: String,
  @Json(name = "imageThumbnails")
  val imageThumbnails: List<Image>,
  @Json(name = "images")
  val images: List<Image>
)
