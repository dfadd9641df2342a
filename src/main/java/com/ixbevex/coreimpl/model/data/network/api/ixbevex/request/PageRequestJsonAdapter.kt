/*
 * Converts PageRequest to and from a JSON object with two integer fields, page and size, both read
 * and written through one primitive int adapter from Moshi. toJson writes page first and then
 * size. fromJson accepts them in any order, skips unknown names, and requires both to be present
 * and non-null. No range check is applied, so zero or negative values pass through unchanged.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageRequest>() {
  /**
   * "page" maps to branch 0 and "size" to branch 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page", "size")

  /**
   * One adapter serves both fields, since both are plain ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "page")

  override fun toJson(writer: JsonWriter, value: PageRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("size")
    intAdapter.toJson(writer, value.size)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PageRequest {
    var page: Int? = null
    var size: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        1 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageRequest(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader)
    )
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PageRequest").append(')')
  }
}
