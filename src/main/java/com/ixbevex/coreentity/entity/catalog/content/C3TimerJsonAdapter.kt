/*
 * Reads and writes C3Timer as a JSON object with the keys "timerEnd" and "textAttributes", handing
 * the values to adapters fetched from Moshi at construction. When reading, textAttributes must
 * appear and be non-null. timerEnd may be null or absent, and in either case it stays null.
 * Unknown keys are skipped.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class C3TimerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3Timer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timerEnd", "textAttributes")

  /**
   * The boxed Long type lets this adapter return null, so timerEnd accepts a JSON null.
   */
  private val timerEndAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "timerEnd")

  private val textAttributesAdapter: JsonAdapter<C3TextAttributes> =
      moshi.adapter(C3TextAttributes::class.java, emptySet(), "textAttributes")

  override fun toString(): String = "GeneratedJsonAdapter(${"C3Timer"})"

  override fun fromJson(reader: JsonReader): C3Timer {
    var timerEnd: Long? = null
    var textAttributes: C3TextAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here, so both {"timerEnd": null} and an omitted key leave
          // timerEnd null.
          timerEnd = timerEndAdapter.fromJson(reader)
        }
        1 -> {
          textAttributes = textAttributesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("textAttributes", "textAttributes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return C3Timer(
        timerEnd = timerEnd,
        textAttributes = textAttributes ?: throw Util.missingProperty("textAttributes",
            "textAttributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: C3Timer?) {
    // Callers holding a C3Timer that may be null must apply nullSafe() to this adapter instead of
    // passing null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timerEnd")
    timerEndAdapter.toJson(writer, value.timerEnd)
    writer.name("textAttributes")
    textAttributesAdapter.toJson(writer, value.textAttributes)
    writer.endObject()
  }
}
