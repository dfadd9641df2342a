/*
 * Maps RemoveItemRequest to and from a one-field JSON object through Moshi. fromJson skips every
 * name other than itemId and rejects a JSON null for it at once. It rejects a missing itemId after
 * endObject. writeRequest, reached via toJson, writes the single name.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoveItemRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoveItemRequest>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("itemId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itemId")

   override fun toJson(writer: JsonWriter, value: RemoveItemRequest?): Unit = writeRequest(writer, value)

   override fun fromJson(reader: JsonReader): RemoveItemRequest? {
    var itemId: String? = null

    reader.beginObject()

    // If itemId appears twice, the last value wins, because each match overwrites the holder.
    while (reader.hasNext()) {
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
      }
    }

    reader.endObject()

    return RemoveItemRequest(itemId = itemId ?: throw Util.missingProperty("itemId", "itemId",
        reader))
  }

   /**
    * A null request raises NullPointerException before beginObject, so no partial object is
    * written.
    */
   fun writeRequest(writer: JsonWriter, request: RemoveItemRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, request.itemId)
    writer.endObject()
  }

   /**
    * 39 equals the length of the result: 21 + 17 + 1.
    */
   override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RemoveItemRequest").append(')') }
}
