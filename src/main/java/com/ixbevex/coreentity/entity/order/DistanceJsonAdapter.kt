/*
 * Converts Distance to and from JSON with Moshi's streaming API. fromJson collects humanReadable
 * and inMeters from matching keys, skips all others and requires inMeters. toJson writes both
 * keys.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DistanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Distance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("humanReadable", "inMeters")

  private val humanReadableAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "humanReadable")

  /**
   * The delegate is looked up by the primitive int class because inMeters is a non-null Int.
   */
  private val inMetersAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "inMeters")

  override fun fromJson(reader: JsonReader): Distance {
    var humanReadable: String? = null
    var inMeters: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> humanReadable = humanReadableAdapter.fromJson(reader)
        1 -> {
          // A JSON null for inMeters is rejected, but 0 is accepted as a real value because only
          // null triggers the throw.
          inMeters = inMetersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inMeters", "inMeters",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing humanReadable stays null, but a missing inMeters throws, so an object holding only
    // {"humanReadable":"5 km"} fails.
    return Distance(
        humanReadable = humanReadable,
        inMeters = inMeters ?: throw Util.missingProperty("inMeters", "inMeters", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: Distance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("humanReadable")
    humanReadableAdapter.toJson(writer, value.humanReadable)
    writer.name("inMeters")
    inMetersAdapter.toJson(writer, value.inMeters)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Distance").append(')')
      }
}
