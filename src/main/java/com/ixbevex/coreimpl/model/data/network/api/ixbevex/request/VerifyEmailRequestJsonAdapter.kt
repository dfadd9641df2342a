/*
 * Converts VerifyEmailRequest to and from a JSON object with the single key secret through Moshi.
 * fromJson keeps the last secret seen, skips any other name, and fails on an explicit null or an
 * absent key. toJson always writes exactly one name.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyEmailRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("secret")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "secret")

  override fun fromJson(reader: JsonReader): VerifyEmailRequest {
    var secret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> secret = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("secret", "secret", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given {"other":1}, the loop skips the only entry and secret stays null, so this throws
    // missingProperty.
    return VerifyEmailRequest(
        secret = secret ?: throw Util.missingProperty("secret", "secret", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secret")
    stringAdapter.toJson(writer, value_.secret)
    writer.endObject()
  }

  /**
   * Capacity 40 is 21 prefix characters, 18 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VerifyEmailRequest").append(')') }
}
