package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.format.LanguageCode

/**
 * Both fields are required and non-null when parsed.
 */
@JsonClass(generateAdapter = true)
data class FormParameter(
  @Json(name = "title")
  val title: String,
  @Json(name = "language")
  val language: LanguageCode
)
