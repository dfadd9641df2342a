/*
 * Maps Eta to and from a JSON object with minimum and maximum, both required longs, through Moshi.
 * A single Long adapter from the Moshi passed in serves both fields. fromJson fills nullable
 * locals while scanning names, skipping unknown ones, and checks both once the object is closed;
 * toJson writes minimum and then maximum.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EtaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Eta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minimum", "maximum")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "min")

  override fun fromJson(reader: JsonReader): Eta {
    var minimum: Long? = null
    var maximum: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors cite the property name first and the JSON name second, so min is paired with
        // minimum.
        0 -> minimum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "minimum",
            reader)
        1 -> maximum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "maximum",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both are missing, only the min failure is reported, since it is evaluated first.
    return Eta(
        min = minimum ?: throw Util.missingProperty("min", "minimum", reader),
        max = maximum ?: throw Util.missingProperty("max", "maximum", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Eta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimum")
    longAdapter.toJson(writer, value_.min)
    writer.name("maximum")
    longAdapter.toJson(writer, value_.max)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(")
      append("Eta")
      append(')')
  }
}
