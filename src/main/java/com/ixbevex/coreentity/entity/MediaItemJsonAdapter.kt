/*
 * Converts MediaItem to and from a JSON object with thumbnail, url and type through Moshi. Three
 * delegate adapters are fetched once at construction; thumbnail and url both use String adapters
 * but are kept separately, one nullable and one not. fromJson reads names in any order into
 * nullable locals, skips unknown names, then requires url and type after closing the object;
 * toJson writes thumbnail, url and type in that order.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import media.MediaType

class MediaItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "url", "type")

  private val thumbnailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "thumbnail")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  private val typeAdapter: JsonAdapter<MediaType> = moshi.adapter(MediaType::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): MediaItem {
    var thumbnail: String? = null
    var url: String? = null
    var type: MediaType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // thumbnail treats a JSON null or a missing name as null, with no error.
        0 -> thumbnail = thumbnailAdapter.fromJson(reader)
        1 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing url is reported before a missing type, since the arguments are evaluated in order.
    return MediaItem(
        thumbnail = thumbnail,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(")
      append("MediaItem")
      append(')')
  }
}
