/*
 * Converts between ServerSuccessResponse and a JSON object with one required boolean key, result,
 * which maps to the property success. Error messages from this adapter cite both names.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerSuccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServerSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * This is a primitive boolean adapter, so a quoted "true" or a number is rejected rather than
   * coerced.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ServerSuccessResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ServerSuccessResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // The pair ("success", "result") gives the property name and the JSON key, so a null
            // is reported as an unexpected null for success at result.
            success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                "result", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServerSuccessResponse(
        success = success ?: throw Util.missingProperty("success", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServerSuccessResponse?) {
    // Writing a null value throws. Wrap the adapter with nullSafe() to emit JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value.success)
    writer.endObject()
  }
}
