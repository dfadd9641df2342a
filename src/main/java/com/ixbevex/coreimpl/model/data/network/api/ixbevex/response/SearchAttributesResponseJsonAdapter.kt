/*
 * Converts SearchAttributesResponse to and from a JSON object whose only required key is "hint".
 * fromJson collects that value while looping over names and skips any others. Only after endObject
 * does it check that a hint was found. toJson forwards to writeResponse.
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
public class SearchAttributesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchAttributesResponse>() {
  /**
   * Slot 0 maps to "hint"; any other name makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hint")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hint")

  public override fun toJson(writer: JsonWriter, value: SearchAttributesResponse?): Unit =
      writeResponse(writer, value)

  public override fun fromJson(reader: JsonReader): SearchAttributesResponse {
    var hint: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here with the field named, and a later duplicate "hint" overwrites an
        // earlier one.
        0 -> hint = stringAdapter.fromJson(reader) ?: throw unexpectedNull("hint", "hint",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Hint is still null here only when the key never appeared, and that throws a missing-property
    // error.
    return SearchAttributesResponse(
        hint = hint ?: throw missingProperty("hint", "hint", reader)
    )
  }

  /**
   * The output always has exactly one key, and a null response throws rather than writing null.
   */
  fun writeResponse(writer: JsonWriter, response: SearchAttributesResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hint")
    stringAdapter.toJson(writer, response.hint)
    writer.endObject()
  }

  /**
   * 46 = 21-character prefix + 24-character class name + 1 closing paren.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SearchAttributesResponse").append(')')
  }
}
