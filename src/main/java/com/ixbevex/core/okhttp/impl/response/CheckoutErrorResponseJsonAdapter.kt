/*
 * Reads and writes CheckoutErrorResponse as a JSON object with keys error_type and error_codes,
 * passing each value to an adapter obtained from the supplied Moshi. fromJson collects the fields
 * in any order, skips unknown keys, and builds the object only after the object closes, so both
 * fields are required and non-null.
 */
package com.ixbevex.core.okhttp.impl.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CheckoutErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutErrorResponse>() {
  /**
   * selectName returns the index in this list: 0 for error_type, 1 for error_codes, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_type", "error_codes")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "errorType")

  private val listAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errorCodes")

  public override fun toString(): String = "GeneratedJsonAdapter(CheckoutErrorResponse)"

  override fun fromJson(reader: JsonReader): CheckoutErrorResponse {
    var errorType: String? = null
    var errorCodes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"error_type":"x","extra":1,"error_codes":["a"]} reads x, skips extra, then reads
      // ["a"]; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 ->
          errorType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("errorType", "error_type", reader)
        1 ->
          errorCodes = listAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("errorCodes", "error_codes", reader)
      }
    }
    reader.endObject()
    // A key missing from the object fails here through missingProperty, while an explicit JSON
    // null already failed in the loop through unexpectedNull.
    return CheckoutErrorResponse(
        errorType = errorType ?: throw Util.missingProperty("errorType", "error_type", reader),
        errorCodes = errorCodes ?: throw Util.missingProperty("errorCodes", "error_codes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_type")
    stringAdapter.toJson(writer, value_.errorType)
    writer.name("error_codes")
    listAdapter.toJson(writer, value_.errorCodes)
    writer.endObject()
  }
}
