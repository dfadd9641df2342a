/*
 * Reads and writes a CountryCode as a JSON object with the keys iso2, iso3, name, phoneprefix and
 * flagUrl. fromJson accepts the keys in any order and stores each value in a nullable local. After
 * endObject it builds the object, throwing if any of the first four is missing or null; flagUrl
 * may be absent or null. toJson writes all five keys in a fixed order, and the JSON key
 * "phoneprefix" stands for the property phonePrefix.
 */
package com.ixbevex.coreentity.entity.country

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * <H1>Class Description</H1>
 * This class manages translation of data from CountryCode class.
 *
 */
public class CountryCodeJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCode>() {
    /**
     * The index that selectName returns follows this order, and the when branches in fromJson
     * depend on it. Inserting a key shifts the number of every key after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iso2", "iso3", "name",
            "phoneprefix", "flagUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iso2")

    /**
     * This is kept apart from stringAdapter so that a JSON null for flagUrl yields null instead of
     * an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "flagUrl")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CountryCode").append(')')
    }

    override fun fromJson(reader: JsonReader): CountryCode {
        var iso2: String? = null
        var iso3: String? = null
        var name: String? = null
        var phonePrefix: String? = null
        var flagUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iso2 = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("iso2", "iso2",
                                reader)
                1 -> iso3 = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("iso3", "iso3",
                                reader)
                2 -> name = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name",
                                reader)
                // The error names both the property phonePrefix and the JSON key phoneprefix,
                // because they differ in case.
                3 -> phonePrefix = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("phonePrefix",
                                "phoneprefix", reader)
                4 -> flagUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come first because selectName leaves an unmatched name unread.
                    reader.skipValue()
                }
            }
        }
        // The checks for missing keys wait until after the loop, because any key may arrive last.
        reader.endObject()
        return CountryCode(
                iso2 = iso2 ?: throw com.squareup.moshi.internal.Util.missingProperty("iso2", "iso2",
                        reader),
                iso3 = iso3 ?: throw com.squareup.moshi.internal.Util.missingProperty("iso3", "iso3",
                        reader),
                name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name",
                        reader),
                phonePrefix = phonePrefix ?: throw com.squareup.moshi.internal.Util.missingProperty("phonePrefix", "phoneprefix", reader),

                flagUrl = flagUrl)
    }

    override fun toJson(writer: JsonWriter, value_: CountryCode?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iso2")
        stringAdapter.toJson(writer, value_.iso2)
        writer.name("iso3")
        stringAdapter.toJson(writer, value_.iso3)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phoneprefix")
        stringAdapter.toJson(writer, value_.phonePrefix)
        // When flagUrl is null, whether this key appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("flagUrl")
        nullableStringAdapter.toJson(writer, value_.flagUrl)
        writer.endObject()
    }
}
