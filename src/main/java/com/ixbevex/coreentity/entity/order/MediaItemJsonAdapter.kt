/*
 * Reads and writes MediaItem as a JSON object with the keys thumbnail, type and url. Each field
 * has its own delegate adapter. The thumbnail tolerates null, while type and url throw on a JSON
 * null or when absent. Unknown keys are skipped, and writing always emits the three keys in the
 * same order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.MediaType

class MediaItemJsonAdapter(moshi: Moshi) : JsonAdapter<MediaItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "type", "url")

  /**
   * This String adapter is typed nullable and the url adapter below is non-null; both come from
   * the same Moshi lookup, and only the read branches differ in whether null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnail")

  private val mediaTypeAdapter: JsonAdapter<MediaType> =
      moshi.adapter(MediaType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): MediaItem {
    var thumbnail: String? = null
    var type: MediaType? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing thumbnail and a null thumbnail both leave the field null, so the two cases
        // can't be told apart after reading.
        0 -> thumbnail = nullableStringAdapter.fromJson(reader)
        1 -> type = mediaTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        2 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaItem(
        thumbnail,
        type ?: throw Util.missingProperty("type", "type", reader),
        url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MediaItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null thumbnail is passed on to the delegate; whether its key then appears as null depends
    // on the writer's serializeNulls setting.
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("type")
    mediaTypeAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(31).append("GeneratedJsonAdapter(").append("MediaItem").append(')').toString()
  }
}
