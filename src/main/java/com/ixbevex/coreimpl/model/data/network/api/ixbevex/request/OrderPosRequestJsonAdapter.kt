/*
 * Converts OrderPosRequest to and from a JSON object holding one string field, posId, through a
 * string adapter obtained from Moshi at construction. Writing emits {"posId": ...}. Reading walks
 * the object's names, keeps posId, skips any other name with its value, and fails if posId is
 * absent or null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderPosRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderPosRequest>() {
  /**
   * Index 0 of these names is what the 0 branch in fromJson matches, so reordering the names
   * requires changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("posId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "posId")

  override fun toJson(writer: JsonWriter, value: OrderPosRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("posId")
    stringAdapter.toJson(writer, value.posId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OrderPosRequest {
    var posId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of storing null, and a repeated posId key
        // overwrites the earlier value.
        0 -> posId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posId", "posId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderPosRequest(
        posId = posId ?: throw Util.missingProperty("posId", "posId", reader)
    )
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderPosRequest").append(')')
  }
}
