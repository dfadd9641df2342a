/*
 * Converts Sort to and from a JSON object with keys name and title, reading them in any order and
 * skipping unknown keys. Both values are required strings.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SortJsonAdapter(moshi: Moshi) :
    JsonAdapter<Sort>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "title")

    /**
     * One string adapter serves both name and title; the third argument only labels this lookup
     * and does not tie the adapter to the name key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Sort {
        var name: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"name":null,"title":"x"} fails here on name before title is ever read.
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If title is missing but name is present, name passes and the title check throws.
        return Sort(
            name ?: throw Util.missingProperty("name", "name", reader),
            title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * Writes name before title regardless of input order.
     */
    override fun toJson(writer: JsonWriter, value_: Sort?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Sort)"
}
