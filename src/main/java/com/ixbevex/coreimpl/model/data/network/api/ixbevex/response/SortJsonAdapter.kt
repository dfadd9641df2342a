/*
 * Converts Sort values to and from JSON objects with two required string keys, "name" and "title".
 * fromJson walks the object once, matches each key against the prepared options and stores it in a
 * local, then builds Sort only after endObject. toJson hands off to writeSort, which writes both
 * keys in a fixed order through the one shared string adapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SortJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sort>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is "name" and 1 is "title".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Sort {
        var name: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object fails here with missingProperty, while a key present with
        // JSON null already failed in the loop with unexpectedNull; a repeated key keeps its last
        // value.
        return Sort(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Sort?) {
        writeSort(writer, value)
    }

    fun writeSort(writer: JsonWriter, value: Sort?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Sort").append(')')
    }
}
