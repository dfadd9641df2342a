/*
 * Converts Conditions to and from a JSON object with required keys fromOsVersion and
 * fallbackAppVersion, using Int and String adapters from Moshi. Reading accepts the keys in any
 * order, skips unknown ones and checks presence only after the object ends. Writing emits both
 * keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.appinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConditionsJsonAdapter(moshi: Moshi) : JsonAdapter<Conditions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fromOsVersion", "fallbackAppVersion")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fromOsVersion")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fallbackAppVersion")

    override fun fromJson(reader: JsonReader): Conditions {
        reader.beginObject()
        var fromOsVersion: Int? = null
        var fallbackAppVersion: String? = null

        while (reader.hasNext()) {
            // Option indices follow the order given to Options.of: 0 is fromOsVersion, 1 is
            // fallbackAppVersion, and -1 is anything else, which is skipped.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    fromOsVersion = intAdapter.fromJson(reader)
                    // An explicit JSON null fails immediately with an unexpected-null error naming
                    // the key.
                    if (fromOsVersion == null) throw Util.unexpectedNull("fromOsVersion", "fromOsVersion", reader)
                }
                1 -> {
                    fallbackAppVersion = stringAdapter.fromJson(reader)
                    if (fallbackAppVersion == null) throw Util.unexpectedNull(
                        "fallbackAppVersion",
                        "fallbackAppVersion",
                        reader
                    )
                }
            }
        }
        reader.endObject()

        // Absence is detected only here, after endObject, as a missing-property error.
        return Conditions(
            fromOsVersion = fromOsVersion ?: throw Util.missingProperty("fromOsVersion", "fromOsVersion", reader),
            fallbackAppVersion = fallbackAppVersion ?: throw Util.missingProperty("fallbackAppVersion", "fallbackAppVersion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Conditions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromOsVersion")
        intAdapter.toJson(writer, value.fromOsVersion)
        writer.name("fallbackAppVersion")
        stringAdapter.toJson(writer, value.fallbackAppVersion)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length: 21 for the prefix, 10 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Conditions").append(')')
    }
}
