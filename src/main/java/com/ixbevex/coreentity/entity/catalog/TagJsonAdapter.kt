/*
 * Maps Tag to and from a JSON object with a required string id, a required string name and a
 * required integer productsCount. One string adapter serves both text fields and an Int adapter
 * serves the count. fromJson fills nullable locals as names arrive, skips unknown names and builds
 * the Tag after endObject. toJson writes the three fields in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "productsCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productsCount")

  public override fun toString(): String = buildString(capacity = 25) {
      append("GeneratedJsonAdapter(").append("Tag").append(')') }

  public override fun fromJson(reader: JsonReader): Tag {
    var id: String? = null
    var name: String? = null
    var productsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id":"t1","productsCount":4,"name":"x","extra":true} matches the indices 0, 2,
        // 1 and -1. The name and value of "extra" are both skipped, and the result is
        // Tag("t1","x",4). A null for any known field throws here at once.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> productsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsCount",
            "productsCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent field throws only here, after the whole object has been consumed. Arguments are
    // evaluated in the order id, name, productsCount, so the first missing one in that order is
    // reported.
    return Tag(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        productsCount = productsCount ?: throw Util.missingProperty("productsCount", "productsCount",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Tag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("productsCount")
    intAdapter.toJson(writer, value.productsCount)
    writer.endObject()
  }
}
