/*
 * Reads and writes VerifyEmailResponse as a JSON object with one boolean key, success, stored as
 * isSuccess. fromJson skips any other key and throws when success is null or missing. toJson emits
 * only success and rejects a null value.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VerifyEmailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyEmailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  /**
   * Obtained for the primitive boolean type under the property name isSuccess, which differs from
   * the JSON key success.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSuccess")

  /**
   * 41 is the exact result length: 21 prefix characters, 19 for the class name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VerifyEmailResponse").append(')') }

  public override fun fromJson(reader: JsonReader): VerifyEmailResponse {
    var isSuccess: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the property isSuccess and the JSON key success, so a message
        // points at either side.
        0 -> isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyEmailResponse(
        isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "success", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyEmailResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.isSuccess)
    writer.endObject()
  }
}
