/*
 * Converts ResultResponse to and from a JSON object with one boolean "result" key. fromJson walks
 * the object's names, reads the known key through the boolean adapter and skips the rest, and
 * builds the value only after the object closes; toJson hands off to writeResponse.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "KotlinRedundantDiagnosticSuppress",
    "LocalVariableName",
    "MemberVisibilityCanBePrivate",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantExplicitType",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "UnusedImport",
)
public class ResultResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResultResponse>() {
  /**
   * selectName returns index 0 of these names for "result" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

  public override fun toJson(writer: JsonWriter, value: ResultResponse?): Unit = writeResponse(writer, value)

  public override fun fromJson(reader: JsonReader): ResultResponse {
    var result: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while an absent key fails only after the loop; a
        // repeated key keeps its last value.
        0 -> result = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultResponse(
        result = result ?: throw missingProperty("result", "result", reader)
    )
  }

  /**
   * Writes {"result": true} or {"result": false}; a null response throws instead of writing JSON
   * null.
   */
  fun writeResponse(writer: JsonWriter, response: ResultResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, response.result)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 for the prefix, 14 for the class name, 1 for the closing
   * paren.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResultResponse").append(')')
  }
}
