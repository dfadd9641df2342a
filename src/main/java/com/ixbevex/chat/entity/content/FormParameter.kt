/*
 * Holds a required title and a required Language, both read from the same-named JSON keys.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Language

@JsonClass(generateAdapter = true)
data class FormParameter(
  @Json(name = "title")
  val title: String,
  @Json(name = "language")
  val language: Language
)
