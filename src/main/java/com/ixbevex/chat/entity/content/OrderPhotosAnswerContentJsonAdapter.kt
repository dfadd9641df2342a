/*
 * Writes OrderPhotosAnswerContent as a JSON object with four keys and parses it back, and every
 * key is required and non-null. Two adapters cover all four fields: one for the title and orderId
 * strings, and one for both Image lists, so every element goes through the Moshi adapter for
 * Image. Reading gathers values in nullable locals, closes the object and then checks for absent
 * keys.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [OrderPhotosAnswerContent].
 *
 * @see OrderPhotosAnswerContent
 */
public class OrderPhotosAnswerContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderPhotosAnswerContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "orderId",
      "imageThumbnails", "images")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * This adapter is looked up once for List<Image> and used for both imageThumbnails and images,
   * though the lookup passes only the name imageThumbnails.
   */
  private val imageListAdapter: JsonAdapter<List<Image>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
      "imageThumbnails")

  override fun toJson(writer: JsonWriter, value: OrderPhotosAnswerContent?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("imageThumbnails")
    imageListAdapter.toJson(writer, value.imageThumbnails)
    writer.name("images")
    imageListAdapter.toJson(writer, value.images)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OrderPhotosAnswerContent {
    reader.beginObject()
    var title: String? = null
    var orderId: String? = null
    var imageThumbnails: List<Image>? = null
    var images: List<Image>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        2 -> {
          // An empty array is accepted and gives an empty list; only a JSON null here throws
          // unexpectedNull.
          imageThumbnails = imageListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("imageThumbnails", "imageThumbnails", reader)
        }
        3 -> {
          images = imageListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
              "images", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order of the constructor arguments, so if several keys are missing,
    // the error names title first.
    return OrderPhotosAnswerContent(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        imageThumbnails = imageThumbnails ?:
            throw Util.missingProperty("imageThumbnails", "imageThumbnails", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  /**
   * 46 = 21 + 24 for the class name + 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OrderPhotosAnswerContent").append(')') }
}
