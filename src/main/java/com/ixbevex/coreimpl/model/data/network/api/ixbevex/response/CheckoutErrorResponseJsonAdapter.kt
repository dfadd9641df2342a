/*
 * Converts CheckoutErrorResponse to and from JSON by hand, using Moshi's streaming reader and
 * writer. Each field name is matched against a fixed options table. Each value is decoded by a
 * child adapter that is obtained from the Moshi instance at construction. The result is built only
 * after the whole object has been read. Reading fails on a null or absent field, and writing
 * refuses a null response.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutErrorResponse>() {
  /**
   * Positions in this table are the indexes selectName returns: 0 for error_type, 1 for
   * error_codes, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_type",
      "error_codes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorType")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errorCodes")

  override fun fromJson(reader: JsonReader): CheckoutErrorResponse {
    var errorType: String? = null
    var errorCodes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorType",
            "error_type", reader)
        1 -> errorCodes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCodes",
            "error_codes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked only after endObject. A key that never appeared throws a missing-property
    // error here, while an explicit JSON null has already thrown inside the loop.
    return CheckoutErrorResponse(
        errorType = errorType ?: throw Util.missingProperty("errorType", "error_type", reader),
        errorCodes = errorCodes ?: throw Util.missingProperty("errorCodes", "error_codes", reader))
  }

  override fun toJson(writer: JsonWriter, response: CheckoutErrorResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_type")
    stringAdapter.toJson(writer, response.errorType)
    writer.name("error_codes")
    listOfStringAdapter.toJson(writer, response.errorCodes)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CheckoutErrorResponse").append(')')
    }
}
