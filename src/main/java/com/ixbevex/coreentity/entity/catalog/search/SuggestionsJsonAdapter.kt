/*
 * Converts a Suggestions object to and from a JSON object whose single key "suggestions" holds an
 * array of strings. fromJson walks the object's keys and hands that array to a list adapter taken
 * from the Moshi instance. It skips every other key and throws if the key is absent or holds null.
 * toJson writes the same single key back.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * <H1>Class Description</H1>
 * This class manages translation of Suggestions to and from JSON.
 *
 */
public class SuggestionsJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions>() {
    /**
     * selectName returns 0 for "suggestions" and -1 for any key not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

    private val suggestionsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
            "suggestions")

    /**
     * Capacity 33 is the exact length of the result: 21 characters of prefix, 11 for the type name
     * and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Suggestions").append(')')
    }

    override fun fromJson(reader: JsonReader): Suggestions {
        var suggestions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is not rejected; each later value replaces the earlier one.
                0 -> suggestions = suggestionsAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("suggestions",
                            "suggestions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Suggestions(
                suggestions = suggestions ?: throw com.squareup.moshi.internal.Util.missingProperty("suggestions", "suggestions", reader)        )
    }

    override fun toJson(writer: JsonWriter, value_: Suggestions?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestions")
        suggestionsAdapter.toJson(writer, value_.suggestions)
        writer.endObject()
    }

}
