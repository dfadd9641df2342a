/*
 * Converts C3DirectLinkResponse to and from JSON with Moshi. The constructor asks the given Moshi
 * for one delegate adapter per field. fromJson and toJson walk the object's keys themselves and
 * hand each value to its delegate. Keys may arrive in any order, and unknown ones are skipped.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class C3DirectLinkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<C3DirectLinkResponse>() {
    /**
     * selectName returns the position in this list, so the when branches in fromJson rely on this
     * order: 0 is screenAttributes and 1 is c3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("screenAttributes", "c3")
    private val screenAttributesAdapter: JsonAdapter<ScreenAttributesResponse?> =
        moshi.adapter<ScreenAttributesResponse?>(ScreenAttributesResponse::class.java, emptySet<Annotation?>(),
            "screenAttributes")
    private val c3Adapter: JsonAdapter<C3BlocksResponse> =
        moshi.adapter<C3BlocksResponse>(C3BlocksResponse::class.java, emptySet<Annotation?>(), "c3")

    override fun fromJson(reader: JsonReader): C3DirectLinkResponse {
        var screenAttributes: ScreenAttributesResponse? = null
        var c3: C3BlocksResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> screenAttributes = screenAttributesAdapter.fromJson(reader)
                // A JSON null for c3 fails at once, and a repeated key simply overwrites the
                // earlier value.
                1 -> c3 = c3Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("c3", "c3", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null c3 at this point means the key never appeared, which throws; an absent
        // screenAttributes just stays null.
        return C3DirectLinkResponse(
            screenAttributes = screenAttributes,
            c3 = c3 ?: throw Util.missingProperty("c3", "c3", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: C3DirectLinkResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenAttributes")
        screenAttributesAdapter.toJson(writer, value.screenAttributes)
        writer.name("c3")
        c3Adapter.toJson(writer, value.c3)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("C3DirectLinkResponse").append(')')
    }
}
