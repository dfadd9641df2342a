/*
 * Converts CustomItemRequest to and from a JSON object with the keys name and mediaList. Each
 * value goes through an adapter taken from the Moshi instance once, at construction. fromJson
 * reads keys in any order, ignores unknown ones and builds the object only after the closing
 * brace, so both fields must be present and non-null. toJson writes both keys in a fixed order and
 * rejects a null request.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomItemRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomItemRequest>() {
  /**
   * selectName returns a position in this list, so in fromJson 0 means name and 1 means mediaList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "mediaList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfCustomItemMediaAdapter: JsonAdapter<List<CustomItemMedia>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomItemMedia::class.java),
      emptySet(), "mediaList")

  override fun toJson(writer: JsonWriter, value_: CustomItemRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mediaList")
    listOfCustomItemMediaAdapter.toJson(writer, value_.mediaList)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CustomItemRequest {
    reader.beginObject()
    var name: String? = null
    var mediaList: List<CustomItemMedia>? = null
    // A repeated key overwrites the earlier value. An explicit null throws at once, while an
    // absent key fails only after the loop.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("name", "name", reader)
        }

        1 -> {
          mediaList = listOfCustomItemMediaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mediaList", "mediaList", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomItemRequest(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        mediaList = mediaList ?: throw Util.missingProperty("mediaList", "mediaList",
            reader)
    )
  }

  /**
   * The capacity of 39 is the exact length: 21 characters for the prefix, 17 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("CustomItemRequest").append(')')
  }
}
