/*
 * Maps AnnouncementPlainTextContent to and from a JSON object with four properties using Moshi.
 * fromJson collects each known property into a local by matching its name's index in options,
 * skips anything else, and constructs the content after endObject. Only language and
 * announcementTtlSec are required. The JSON name text is carried by the title property in both
 * directions, and header is handed to whatever adapter Moshi supplies for AnnouncementOrderHeader.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.locale.Language

internal class AnnouncementPlainTextContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnnouncementPlainTextContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "header", "language",
      "announcementTtlSec")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val headerAdapter: JsonAdapter<AnnouncementOrderHeader?> =
      moshi.adapter(AnnouncementOrderHeader::class.java, emptySet(), "header")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  /**
   * Built for the primitive int type, so a JSON null cannot become a value and is turned into
   * unexpectedNull below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "announcementTtlSec")

  /**
   * 50 is the exact length: 21 prefix characters, 28 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AnnouncementPlainTextContent").append(')') }

  override fun fromJson(reader: JsonReader): AnnouncementPlainTextContent {
    var text: String? = null
    var header: AnnouncementOrderHeader? = null
    var language: Language? = null
    var announcementTtlSec: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // text and header accept null or absence and then stay null.
        0 -> text = stringAdapter.fromJson(reader)
        1 -> header = headerAdapter.fromJson(reader)
        2 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        3 -> announcementTtlSec = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "announcementTtlSec", "announcementTtlSec", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing language or TTL throws here, after the whole object has been consumed; for example
    // an object holding only text fails on language.
    return AnnouncementPlainTextContent(
        title = text,
        header = header,
        language = language ?: throw Util.missingProperty("language", "language", reader),
        announcementTtlSec = announcementTtlSec ?: throw Util.missingProperty("announcementTtlSec",
            "announcementTtlSec", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnnouncementPlainTextContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.title)
    writer.name("header")
    headerAdapter.toJson(writer, value_.header)
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.name("announcementTtlSec")
    intAdapter.toJson(writer, value_.announcementTtlSec)
    writer.endObject()
  }
}
