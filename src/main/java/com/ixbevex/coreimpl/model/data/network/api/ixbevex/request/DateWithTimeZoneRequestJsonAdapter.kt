/*
 * Reads and writes DateWithTimeZoneRequest as a JSON object with the keys date and timeZoneOffset,
 * using a Long adapter and an Int adapter obtained from Moshi at construction. Parsing accepts the
 * keys in any order and skips unknown keys. It throws if either value is null or missing. Writing
 * emits both keys in a fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateWithTimeZoneRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DateWithTimeZoneRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "timeZoneOffset")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "timeZoneOffset")

  override fun toJson(writer: JsonWriter, value_: DateWithTimeZoneRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("timeZoneOffset")
    intAdapter.toJson(writer, value_.timeZoneOffset)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DateWithTimeZoneRequest {
    var date: Long? = null
    var timeZoneOffset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is date and 1 is timeZoneOffset, following the order of options. -1 marks any
      // other key, and both its name and its value are skipped so the reader stays aligned.
      when (reader.selectName(options)) {
        0 -> {
          date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        }

        1 -> {
          timeZoneOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneOffset",
              "timeZoneOffset", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DateWithTimeZoneRequest(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset",
            "timeZoneOffset", reader)
    )
  }

  /**
   * 45 is the sum of 21 prefix characters, 23 for DateWithTimeZoneRequest and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("DateWithTimeZoneRequest").append(')')
  }
}
