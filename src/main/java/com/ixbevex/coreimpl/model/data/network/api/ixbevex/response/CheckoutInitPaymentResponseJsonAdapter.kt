/*
 * Reads and writes CheckoutInitPaymentResponse with Moshi's streaming API. fromJson walks the
 * object once, keeping redirect3dsUrl from the only known key and skipping all others, then builds
 * the response. toJson writes that single key back.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutInitPaymentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutInitPaymentResponse>() {
  /**
   * This table has a single entry, so selectName yields 0 for redirect3dsUrl and -1 for every
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("redirect3dsUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "redirect3dsUrl")

  override fun fromJson(reader: JsonReader): CheckoutInitPaymentResponse {
    var redirect3dsUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once rather than leaving the local unset; if the key repeats,
        // the last value wins.
        0 -> redirect3dsUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("redirect3dsUrl", "redirect3dsUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs after endObject, so {} or an object with only unknown keys ends in a
    // missing-property exception.
    return CheckoutInitPaymentResponse(
        redirect3dsUrl = redirect3dsUrl ?: throw Util.missingProperty("redirect3dsUrl",
            "redirect3dsUrl", reader))
  }

  override fun toJson(writer: JsonWriter, response: CheckoutInitPaymentResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirect3dsUrl")
    stringAdapter.toJson(writer, response.redirect3dsUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CheckoutInitPaymentResponse").append(')')
    }
}
