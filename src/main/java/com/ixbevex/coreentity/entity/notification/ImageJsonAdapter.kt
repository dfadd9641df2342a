/*
 * Converts Image to and from a JSON object whose keys previewImage and image map to previewUrl and
 * url. Reading walks the object's keys once and matches each against a fixed options table. A
 * repeated key keeps the last value seen, and unknown keys are skipped along with their values.
 * Both fields are required, so a null value fails at once and an absent key fails after the object
 * closes. Writing emits previewImage and then image.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  /**
   * Index 0 is previewImage and index 1 is image, and the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("previewImage", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "previewUrl")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }

  override fun fromJson(reader: JsonReader): Image {
    var previewUrl: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          previewUrl = stringAdapter.fromJson(reader)
          if (previewUrl == null) {
            throw Util.unexpectedNull("previewUrl", "previewImage", reader)
          }
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "image", reader)
          }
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
        previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl", "previewImage", reader),
        url = url ?: throw Util.missingProperty("url", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previewImage")
    stringAdapter.toJson(writer, value.previewUrl)
    writer.name("image")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
