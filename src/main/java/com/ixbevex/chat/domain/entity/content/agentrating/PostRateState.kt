/*
 * Holds the title and optional subtitle shown after a rating has been given.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostRateState(
  @Json(name = "title")
  val title: String,
  @Json(name = "subtitle")
  val subtitle: String?,
)
