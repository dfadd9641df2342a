/*
 * Converts between HighDemand and a JSON object that must hold the integer key
 * scheduledOrderOffset. fromJson walks the keys in any order and skips unknown ones. If the key
 * appears more than once, the last value is kept. The result is built only after the object is
 * closed. toJson writes back that one key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerErrorInfoResponse_HighDemandJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServerErrorInfoResponse.HighDemand>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scheduledOrderOffset")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "scheduledOrderOffset")

  /**
   * The capacity of 56 is the exact length of the output: 21 characters of prefix, 34 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ServerErrorInfoResponse.HighDemand").append(')')
  }

  override fun fromJson(reader: JsonReader): ServerErrorInfoResponse.HighDemand {
    var scheduledOrderOffset: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected here at once. An absent key is caught only after
            // endObject, further down.
            scheduledOrderOffset = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("scheduledOrderOffset", "scheduledOrderOffset", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServerErrorInfoResponse.HighDemand(
        scheduledOrderOffset = scheduledOrderOffset ?: throw Util.missingProperty("scheduledOrderOffset", "scheduledOrderOffset", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServerErrorInfoResponse.HighDemand?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheduledOrderOffset")
    longAdapter.toJson(writer, value.scheduledOrderOffset)
    writer.endObject()
  }
}
