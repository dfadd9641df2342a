/*
 * Reads and writes UserTaskAcceptResponse as a JSON object whose single boolean key result maps to
 * isSuccess. fromJson skips other keys and throws if result is null or absent. toJson writes only
 * result and rejects a null value.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UserTaskAcceptResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskAcceptResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * Obtained for the primitive boolean type under the property name isSuccess, not under the JSON
   * key result.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSuccess")

  /**
   * 44 is the exact result length: 21 prefix characters, 22 for the class name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UserTaskAcceptResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskAcceptResponse {
    var isSuccess: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property isSuccess and the JSON key result, so a message
        // points at either side.
        0 -> isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskAcceptResponse(
        isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserTaskAcceptResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.isSuccess)
    writer.endObject()
  }
}
