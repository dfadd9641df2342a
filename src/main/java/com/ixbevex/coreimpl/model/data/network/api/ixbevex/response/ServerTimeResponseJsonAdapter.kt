/*
 * Converts between ServerTimeResponse and a JSON object with one required integer key, serverTime.
 * The key maps to the property epochTimestampSec and back again.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerTimeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServerTimeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serverTime")

  /**
   * The primitive long adapter reads through the reader's nextLong, so a fractional or
   * out-of-range number fails instead of being truncated.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "epochTimestampSec")

  /**
   * 40 = 21 + 18 + 1 characters, the exact length of the string built.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServerTimeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ServerTimeResponse {
    var epochTimestampSec: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys other than serverTime fall to -1 and are skipped. This includes a key literally named
      // epochTimestampSec.
      when (reader.selectName(options)) {
        0 -> {
            epochTimestampSec = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("epochTimestampSec", "serverTime", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without serverTime the result cannot be built, and missingProperty throws, naming both
    // epochTimestampSec and serverTime.
    return ServerTimeResponse(
        epochTimestampSec = epochTimestampSec ?: throw Util.missingProperty("epochTimestampSec", "serverTime",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServerTimeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serverTime")
    longAdapter.toJson(writer, value.epochTimestampSec)
    writer.endObject()
  }
}
