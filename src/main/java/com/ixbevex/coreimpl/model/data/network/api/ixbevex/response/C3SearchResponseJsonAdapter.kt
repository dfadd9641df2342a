/*
 * Converts C3SearchResponse to and from JSON with Moshi, parsing metaData with the adapter Moshi
 * supplies for C3MetaData. Keys are read in any order and unknown ones are skipped. Only c3 must
 * be present and non-null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class C3SearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<C3SearchResponse>() {
    /**
     * The when in fromJson matches these positions: 0 for c3 and 1 for metaData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("c3", "metaData")
    private val c3Adapter: JsonAdapter<C3BlocksResponse> =
        moshi.adapter<C3BlocksResponse>(C3BlocksResponse::class.java, emptySet<Annotation?>(),
            "c3")
    private val metaDataAdapter: JsonAdapter<C3MetaData?> =
        moshi.adapter<C3MetaData?>(C3MetaData::class.java, emptySet<Annotation?>(), "metaData")

    override fun fromJson(reader: JsonReader): C3SearchResponse {
        var c3: C3BlocksResponse? = null
        var metaData: C3MetaData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> c3 = c3Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("c3", "c3", reader)

                // metaData is optional here, but once present its own adapter requires both
                // counts, so an object missing one of them fails the whole read.
                1 -> metaData = metaDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name stays pending after a failed selectName, so it is skipped before
                    // the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"c3": ...} alone gives metaData = null, while an object with no c3 key
        // throws.
        return C3SearchResponse(
            c3 = c3 ?: throw Util.missingProperty("c3", "c3", reader),
            metaData = metaData,
        )
    }

    override fun toJson(writer: JsonWriter, value: C3SearchResponse?): Unit {
        // Writing null throws, so callers that need null support must wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("c3")
        c3Adapter.toJson(writer, value.c3)
        writer.name("metaData")
        metaDataAdapter.toJson(writer, value.metaData)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("C3SearchResponse").append(')')
    }
}
