/*
 * Converts RichData to and from a JSON object with the optional keys body and image. Both fields
 * may be null or absent, so a missing key never makes reading throw. Unknown keys are skipped, and
 * a repeated key keeps its last value. The image value is handed to the Image adapter obtained
 * from the same Moshi instance, so a nested image object that lacks either URL still fails the
 * whole read.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichDataJsonAdapter(moshi: Moshi) : JsonAdapter<RichData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body", "image")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "body")

  /**
   * Resolved once here and reused for every nested image value.
   */
  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("RichData").append(')') }

  override fun fromJson(reader: JsonReader): RichData {
    var body: String? = null
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body = stringAdapter.fromJson(reader)
        1 -> image = imageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RichData(
        body = body,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value: RichData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
