/*
 * Converts PostRateState to and from JSON: title must be present and non-null, while subtitle may
 * be null or absent.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PostRateStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostRateState>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "subtitle",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "title"
  )

  /**
   * Same String type as stringAdapter, but typed nullable, so a JSON null subtitle decodes to null
   * and a null subtitle is written out.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "subtitle"
  )

  public override fun toJson(writer: JsonWriter, value_: PostRateState?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(
        "title"
    )
    this@PostRateStateJsonAdapter.stringAdapter.toJson(writer,
        value_.title
    )
    writer.name(
        "subtitle"
    )
    this@PostRateStateJsonAdapter.nullableStringAdapter.toJson(writer,
        value_.subtitle
    )
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PostRateState {
    var title: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = this@PostRateStateJsonAdapter.stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("title", "title", reader)
        // With no null check here, both {"title":"t","subtitle":null} and {"title":"t"} decode
        // with subtitle null.
        1 -> subtitle = this@PostRateStateJsonAdapter.nullableStringAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    // Only title can trigger missingProperty; subtitle passes through as read.
    return PostRateState(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle
    )
  }

  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PostRateState").append(')')
  }
}
