/*
 * Maps CountryCodes to a JSON object whose one key, "countryCodes", holds an array of country
 * entries stored in the property codesList. Each element is read and written by the adapter that
 * Moshi supplies for CountryCode. This class handles only the wrapper object and throws when the
 * array is missing or null.
 */
package com.ixbevex.coreentity.entity.country

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * <H1>Class Description</H1>
 * This class manages translation of CountryCodes to and from JSON.
 *
 */
public class CountryCodesJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCodes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countryCodes")

    /**
     * The parameterized List<CountryCode> type makes Moshi build a list adapter that hands each
     * element to the CountryCode adapter.
     */
    private val codesListAdapter: JsonAdapter<List<CountryCode>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CountryCode::class.java),
                    emptySet(), "codesList")

    /**
     * The capacity is 34: 21 characters for the prefix, 12 for CountryCodes and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CountryCodes").append(')')
    }

    override fun fromJson(reader: JsonReader): CountryCodes {
        var codesList: List<CountryCode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty codesList; only null or absence
                // fails.
                0 -> codesList = codesListAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("codesList",
                                "countryCodes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryCodes(
                codesList = codesList ?: throw com.squareup.moshi.internal.Util.missingProperty("codesList", "countryCodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountryCodes?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCodes")
        codesListAdapter.toJson(writer, value_.codesList)
        writer.endObject()
    }

}
