/*
 * Converts a Size to and from a JSON object with required integer width and height, using one Int
 * adapter for both.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {
  /**
   * Index 0 is width and index 1 is height, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "width")

  override fun fromJson(reader: JsonReader): Size {
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
        }

        1 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, {"width":3,"height":4,"depth":5} skips depth and yields a Size of width 3
          // and height 4.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"width":3} alone, height is still null here and missingProperty reports height.
    return Size(
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Size?) {
    // Writing null directly throws; wrapping this adapter with nullSafe() writes JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  /**
   * 26 is the exact length: 21 for "GeneratedJsonAdapter(", 4 for "Size" and 1 for ')'.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Size").append(')')
  }
}
