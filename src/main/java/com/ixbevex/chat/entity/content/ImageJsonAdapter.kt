/*
 * Converts an Image to and from a JSON object with one required "size" key, and hands the nested
 * value to whatever adapter Moshi supplies for Size. Reading fails if size is absent or given as
 * JSON null, and any other keys are skipped. Writing a null Image is refused.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [Image].
 *
 * @see Image
 */
public class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("size")

  private val sizeAdapter: JsonAdapter<Size> = moshi.adapter(Size::class.java, emptySet(),
      "size")

  override fun toJson(writer: JsonWriter, value: Image?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("size")
    sizeAdapter.toJson(writer, value.size)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Image {
    reader.beginObject()
    var size: Size? = null

    while (reader.hasNext()) {
      // selectName returns 0 for "size" and -1 for any other key. The -1 branch must skip both the
      // name and its value so that the loop lands on the next key.
      when (reader.selectName(options)) {
        0 -> {
          size = sizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Image(
        size = size ?: throw Util.missingProperty("size", "size", reader)
    )
  }

  /**
   * The capacity 27 is the exact length of "GeneratedJsonAdapter(Image)": 21 + 5 + 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }
}
