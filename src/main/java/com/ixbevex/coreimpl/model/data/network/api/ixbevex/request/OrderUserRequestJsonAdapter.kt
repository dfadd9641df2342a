/*
 * Converts OrderUserRequest to and from a JSON object with a single string field, id, using a
 * Moshi string adapter built once in the constructor. Output is {"id": ...}. Input may hold other
 * names, which are skipped, but id must be present and non-null or reading throws.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderUserRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderUserRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toJson(writer: JsonWriter, value: OrderUserRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OrderUserRequest {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 for "id". An explicit null throws, and if "id" appears twice the
        // last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderUserRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * Capacity 38 is the length of the label: 21 for "GeneratedJsonAdapter(", 16 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderUserRequest").append(')')
  }
}
