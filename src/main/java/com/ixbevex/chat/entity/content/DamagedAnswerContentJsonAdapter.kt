/*
 * Converts DamagedAnswerContent to and from JSON with Moshi, requiring all four properties.
 * fromJson reads the object key by key and dispatches on the index selectName gives from options.
 * After endObject it throws missingProperty for any field that never appeared. The two image lists
 * share a single adapter for List<Image>, so both are decoded and encoded the same way. toJson
 * writes the four names in a fixed order.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DamagedAnswerContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<DamagedAnswerContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "orderId",
      "imageThumbnails", "images")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * One parameterized adapter serves both imageThumbnails and images; an empty array is accepted,
   * a JSON null is not.
   */
  private val imageListAdapter: JsonAdapter<List<Image>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Image::class.java), emptySet(), "imageThumbnails")

  /**
   * 42 = 21 prefix characters + 20 for the class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DamagedAnswerContent").append(')') }

  override fun fromJson(reader: JsonReader): DamagedAnswerContent {
    var title: String? = null
    var orderId: String? = null
    var imageThumbnails: List<Image>? = null
    var images: List<Image>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId",
            reader)
        // Each list is stored as the delegate adapter returns it; a repeated key replaces the
        // earlier list.
        2 -> imageThumbnails = imageListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "imageThumbnails", "imageThumbnails", reader)
        3 -> images = imageListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first so the reader's next token is the unknown value, which
          // skipValue then discards, nested arrays or objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DamagedAnswerContent(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        imageThumbnails = imageThumbnails ?: throw Util.missingProperty("imageThumbnails",
            "imageThumbnails", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DamagedAnswerContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("imageThumbnails")
    imageListAdapter.toJson(writer, value_.imageThumbnails)
    writer.name("images")
    imageListAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
