/*
 * Converts C3Response to and from JSON with Moshi, delegating c3 and metadata to adapters fetched
 * from the given Moshi instance. The Kotlin property metadata travels under the JSON key metaData
 * in both directions.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class C3ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<C3Response>() {
    /**
     * Names must match exactly, so a key spelled metadata is not index 1 but -1 and gets skipped
     * as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("c3", "metaData")
    private val c3Adapter: JsonAdapter<C3BlocksResponse> =
        moshi.adapter<C3BlocksResponse>(C3BlocksResponse::class.java, emptySet<Annotation?>(),
            "c3")
    private val metaDataAdapter: JsonAdapter<MetadataResponse?> =
        moshi.adapter<MetadataResponse?>(MetadataResponse::class.java, emptySet<Annotation?>(),
            "metadata")

    override fun fromJson(reader: JsonReader): C3Response {
        var c3: C3BlocksResponse? = null
        var metaData: MetadataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> c3 = c3Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("c3", "c3", reader)

                // metaData keeps whatever its adapter returns, null included; only c3 is rejected
                // when null.
                1 -> metaData = metaDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves the unmatched name pending, which is why skipName comes
                    // before skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing metaData key yields metadata = null, while a missing c3 throws.
        return C3Response(
            c3 = c3 ?: throw Util.missingProperty("c3", "c3", reader),
            metadata = metaData,
        )
    }

    override fun toJson(writer: JsonWriter, value: C3Response?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("c3")
        c3Adapter.toJson(writer, value.c3)
        writer.name("metaData")
        // The value is written under metaData, the same key that fromJson reads.
        metaDataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("C3Response").append(')')
    }
}
