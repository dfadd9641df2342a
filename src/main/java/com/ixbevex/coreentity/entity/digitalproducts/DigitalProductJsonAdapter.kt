/*
 * Converts DigitalProduct to and from JSON with Moshi. Three delegates are fetched once from
 * Moshi: the String delegate serves both id and name, description has its own nullable one, and
 * the media list has a list delegate. fromJson gathers values into locals and checks the required
 * ones after the object ends. toJson forwards to writeDigitalProduct.
 */
package com.ixbevex.coreentity.entity.digitalproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.MediaItem

class DigitalProductJsonAdapter(moshi: Moshi) : JsonAdapter<DigitalProduct>() {

    /**
     * Index order here fixes the when branches in fromJson, so "media" is index 3 and fills
     * mediaItems.
     */
    private val options = JsonReader.Options.of("id", "name", "description", "media")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val descriptionAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")
    private val mediaItemsAdapter: JsonAdapter<MutableList<MediaItem>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, MediaItem::class.java), emptySet(), "mediaItems")

    override fun toJson(writer: JsonWriter, value: DigitalProduct?) {
        writeDigitalProduct(writer, value)
    }

    /**
     * id and name are required: a JSON null throws unexpectedNull immediately, while absence
     * throws missingProperty after endObject. description and media may be null or absent, and
     * unknown names are skipped. For example, {"id":"a","media":null} fails on name.
     */
    override fun fromJson(reader: JsonReader): DigitalProduct {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var mediaItems: MutableList<MediaItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // shares the String adapter with id
                1 -> name = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> mediaItems = mediaItemsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return DigitalProduct(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            mediaItems = mediaItems
        )
    }

    /**
     * mediaItems is written under the JSON name "media", which matches the read side. A null
     * DigitalProduct throws rather than being written as null.
     */
    fun writeDigitalProduct(writer: JsonWriter, value: DigitalProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("name"); idAdapter.toJson(writer, value.name)
        writer.name("description"); descriptionAdapter.toJson(writer, value.description)
        writer.name("media"); mediaItemsAdapter.toJson(writer, value.mediaItems)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DigitalProduct" + ')'
    }
}
