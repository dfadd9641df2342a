/*
 * Turns RemoveMerchantItemsRequest into a JSON object with one merchantId name and back again,
 * through Moshi and a String sub-adapter. Reading skips unknown names with skipName and skipValue,
 * so extra fields are ignored. The request is built only after endObject.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoveMerchantItemsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoveMerchantItemsRequest>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("merchantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merchantId")

   override fun toJson(writer: JsonWriter, value: RemoveMerchantItemsRequest?): Unit =
      writeRequest(writer, value)

   override fun fromJson(reader: JsonReader): RemoveMerchantItemsRequest? {
    // Stays null until the merchantId key is read, so an empty object {} ends with
    // missingProperty, while {"merchantId":null} throws unexpectedNull inside the loop.
    var merchantId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      0 -> {
          merchantId = stringAdapter.fromJson(reader)
          if (merchantId == null) {
            throw Util.unexpectedNull("merchantId", "merchantId", reader)
          }
        }
      }
    }

    reader.endObject()

    return RemoveMerchantItemsRequest(merchantId = merchantId ?: throw
        Util.missingProperty("merchantId", "merchantId", reader))
  }

   /**
    * Writes the object the same way whether or not toJson was the entry point, and a null request
    * throws before any output.
    */
   fun writeRequest(writer: JsonWriter, request: RemoveMerchantItemsRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("merchantId")
    stringAdapter.toJson(writer, request.merchantId)
    writer.endObject()
  }

   /**
    * 48 is the exact length of the result: 21 + 26 + 1.
    */
   override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RemoveMerchantItemsRequest").append(')') }
}
