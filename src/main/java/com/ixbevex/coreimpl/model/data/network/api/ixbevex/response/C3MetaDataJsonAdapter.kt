/*
 * Converts C3MetaData to and from JSON objects with Moshi. Both counts are required. fromJson
 * scans keys in any order into nullable locals, skips unknown names, and throws if either count is
 * absent or null. toJson writes both counts in a fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class C3MetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<C3MetaData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "foundMerchantsCount",
        "foundProductsCount",
    )

    /**
     * One Int adapter serves both fields, since each is a plain Int; the field name passed here is
     * foundMerchantsCount, but the adapter is used for foundProductsCount too.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "foundMerchantsCount")

    override fun fromJson(reader: JsonReader): C3MetaData {
        // These nullable locals record which counts were seen, and a missing key leaves its local
        // null until the final check.
        var foundMerchantsCount: Int? = null
        var foundProductsCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> foundMerchantsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "foundMerchantsCount",
                        "foundMerchantsCount",
                        reader
                    )

                1 -> foundProductsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "foundProductsCount",
                        "foundProductsCount",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is still pending after selectName, so it is skipped
                    // before its whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"foundProductsCount":5,"foundMerchantsCount":3} yields C3MetaData(3, 5),
        // while {"foundMerchantsCount":3} alone throws for foundProductsCount.
        return C3MetaData(
            foundMerchantsCount = foundMerchantsCount
                ?: throw Util.missingProperty(
                    "foundMerchantsCount",
                    "foundMerchantsCount",
                    reader
                ),
            foundProductsCount = foundProductsCount
                ?: throw Util.missingProperty(
                    "foundProductsCount",
                    "foundProductsCount",
                    reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: C3MetaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("foundMerchantsCount")
        intAdapter.toJson(writer, value.foundMerchantsCount)
        writer.name("foundProductsCount")
        intAdapter.toJson(writer, value.foundProductsCount)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("C3MetaData").append(')')
    }
}
