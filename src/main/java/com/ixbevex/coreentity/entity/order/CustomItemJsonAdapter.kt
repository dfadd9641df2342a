/*
 * Maps CustomItem to a JSON object with the keys mediaList and name, using a list-of-MediaItem
 * adapter and a string adapter fetched from Moshi at construction. Reading fills locals by key,
 * skips unknown keys and builds the item after closing the object; both fields must be present and
 * non-null. Writing emits mediaList, then name.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class CustomItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mediaList", "name")

    /**
     * The element type is kept through a parameterized List<MediaItem> type, so Moshi resolves an
     * adapter for MediaItem elements rather than for a raw list.
     */
    private val mediaItemsAdapter: JsonAdapter<List<MediaItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MediaItem::class.java),
                    emptySet(), "mediaItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): CustomItem {
        var _reader: JsonReader = reader
        var mediaItems: List<MediaItem>? = null
        var name: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    mediaItems = mediaItemsAdapter.fromJson(_reader)
                    if (mediaItems == null) {
                        // Errors name both the Kotlin property mediaItems and the JSON key
                        // mediaList, since they differ; an empty list is accepted, and only null
                        // is rejected.
                        throw Util.unexpectedNull("mediaItems", "mediaList",
                                _reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(_reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", _reader)
                    }
                }
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return CustomItem(
                mediaItems = mediaItems ?: throw Util.missingProperty("mediaItems", "mediaList", _reader),
                name = name ?: throw Util.missingProperty("name", "name", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaList")
        mediaItemsAdapter.toJson(writer, value.mediaItems)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * Capacity 32 covers the 21-character prefix, 10 characters for CustomItem and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CustomItem").append(')')
    }
}
