/*
 * Parses and writes RemoveMerchantItemsResponse, handing the "removedItems" array to a Moshi
 * adapter for Set<String>. The field must be present and non-null; any other key is skipped.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class RemoveMerchantItemsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<RemoveMerchantItemsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("removedItems")

  /**
   * Moshi's collection adapter reads the array into a set, so duplicate strings in the JSON
   * collapse to one entry; an empty array gives an empty set, which is accepted.
   */
  private val removedItemsAdapter: JsonAdapter<Set<String>> =
    moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "removedItems")

  override fun fromJson(reader: JsonReader): RemoveMerchantItemsResponse {
    var removedItems: Set<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          removedItems = removedItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("removedItems",
            "removedItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty fires only when the key never appeared; an explicit null has already been
    // rejected inside the loop.
    return RemoveMerchantItemsResponse(
      removedItems = removedItems ?: throw Util.missingProperty("removedItems", "removedItems", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoveMerchantItemsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("removedItems")
    removedItemsAdapter.toJson(writer, value.removedItems)
    writer.endObject()
  }

  /**
   * 49 = 21 + 27 + 1, the exact length of the label.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("RemoveMerchantItemsResponse").append(')')
  }
}
