/*
 * Reads and writes VerificationEmailResponse as a JSON object with one boolean key, result, stored
 * as isSuccess. fromJson skips any other key and throws when result is null or never appears.
 * toJson emits only result and rejects a null value.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VerificationEmailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerificationEmailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * Obtained for the primitive boolean type under the property name isSuccess rather than the JSON
   * key.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSuccess")

  /**
   * 47 is the exact result length: 21 prefix characters, 25 for the class name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("VerificationEmailResponse").append(')') }

  public override fun fromJson(reader: JsonReader): VerificationEmailResponse {
    var isSuccess: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the property isSuccess and the JSON key result, so a message points
        // at either side.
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
    return VerificationEmailResponse(
        isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerificationEmailResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.isSuccess)
    writer.endObject()
  }
}
