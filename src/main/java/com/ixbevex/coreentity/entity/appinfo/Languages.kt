package com.ixbevex.coreentity.entity.appinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Language
import java.io.Serializable

/**
 * Each text is given in both English and Arabic; neither may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class Languages(
  @Json(name = "en")
  val en: String,

  @Json(name = "ar")
  val ar: String
): Serializable {
  // Arabic text for AR, English text for every other language
  fun localize(language: Language): String = if (language == Language.AR) ar else en

  // Arabic text for AR, English text for EN
  fun localized(language: Language): String = if (language == Language.AR) ar else en
}
