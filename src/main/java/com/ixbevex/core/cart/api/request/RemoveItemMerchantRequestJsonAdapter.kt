/*
 * Converts RemoveItemMerchantRequest to and from a JSON object with Moshi, using one String
 * sub-adapter for both required fields. fromJson collects itemId and welleLor into nullable
 * holders and skips unknown names. Only after endObject does it check that both fields were seen.
 * writeRequest, reached through toJson, writes itemId and then welleLor.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoveItemMerchantRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoveItemMerchantRequest>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of(
      "itemId", "welleLor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itemId")

   override fun toJson(writer: JsonWriter, value: RemoveItemMerchantRequest?): Unit =
      writeRequest(writer, value)

   override fun fromJson(reader: JsonReader): RemoveItemMerchantRequest? {
    // A field given as JSON null throws unexpectedNull at once, while a field never given throws
    // missingProperty at the end, so an object like {"itemId":"a"} fails on welleLor.
    var itemId: String? = null
    var welleLor: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      // Index 0 is itemId and 1 is welleLor, following nameOptions.
      when (reader.selectName(nameOptions)) {
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      0 -> {
          itemId = stringAdapter.fromJson(reader)
          if (itemId == null) {
            throw Util.unexpectedNull("itemId", "itemId", reader)
          }
        }
      1 -> {
          welleLor = stringAdapter.fromJson(reader)
          if (welleLor == null) {
            throw Util.unexpectedNull("welleLor", "welleLor", reader)
          }
        }
      }
    }

    reader.endObject()

    return RemoveItemMerchantRequest(itemId = itemId ?: throw
        Util.missingProperty("itemId", "itemId", reader), welleLor = welleLor ?:
        throw Util.missingProperty("welleLor", "welleLor", reader))
  }

   /**
    * A null request is rejected before beginObject, so nothing is written for it.
    */
   fun writeRequest(writer: JsonWriter, request: RemoveItemMerchantRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, request.itemId)
    writer.name("welleLor")
    stringAdapter.toJson(writer, request.welleLor)
    writer.endObject()
  }

   /**
    * 47 is the exact length of the result: 21 prefix characters, 25 for the class name and 1
    * closing parenthesis.
    */
   override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoveItemMerchantRequest").append(')') }
}
