/*
 * Converts LocalizedUrlResource to and from a JSON object with the keys url and title, both read
 * and written through one shared String adapter.
 */
package com.ixbevex.coreentity.entity.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class LocalizedUrlResourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalizedUrlResource>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "url",
    "title",
  )

  /**
   * Shared by both properties; the url name is passed only as a field name for the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "url",
  )

  override fun toString(): String = "GeneratedJsonAdapter(LocalizedUrlResource)"

  override fun fromJson(reader: JsonReader): LocalizedUrlResource {
    var url: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is url and index 1 is title, matching the options order; unknown keys are skipped
      // with their values, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> url = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("url", "url", reader)

        1 -> title = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("title", "title", reader)
      }
    }
    reader.endObject()
    // A JSON null throws earlier through unexpectedNull, while an absent key is caught here
    // through missingProperty, so an empty object fails on url first.
    return LocalizedUrlResource(
      url = url
        ?: throw missingProperty("url", "url", reader),
      title = title
        ?: throw missingProperty("title", "title", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: LocalizedUrlResource?
  ) = writeLocalizedUrlResource(writer, value)

  private fun writeLocalizedUrlResource(
    writer: JsonWriter,
    value: LocalizedUrlResource?
  ) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    value.url.let { stringAdapter.toJson(writer, it) }
    writer.name("title")
    value.title.let { stringAdapter.toJson(writer, it) }
    writer.endObject()
  }
}
