/*
 * Holds a single required order id, read from the JSON key orderId.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigitalProductOrderContent(
  @Json(name = "orderId")
  val orderId: String
)
