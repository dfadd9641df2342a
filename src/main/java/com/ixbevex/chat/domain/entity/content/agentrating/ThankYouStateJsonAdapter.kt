/*
 * Reads and writes ThankYouState as a JSON object with title and subtitle. fromJson accepts the
 * two names in any order and skips every other key. It builds the object after endObject and
 * throws a JsonDataException if either value is null or missing. toJson writes title, then
 * subtitle, through one shared String adapter.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThankYouStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThankYouState>() {

    /**
     * Index 0 is title and 1 is subtitle, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle"
    )

    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): ThankYouState {
        reader.beginObject()

        var title: String? = null
        var subtitle: String? = null

        // A repeated title or subtitle key replaces the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )

                1 -> subtitle = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "subtitle",
                        "subtitle",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"title":"Hi"} reaches this point with subtitle still null and throws
        // missingProperty for subtitle.
        return ThankYouState(
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader
            ),
            subtitle = subtitle ?: throw Util.missingProperty(
                "subtitle",
                "subtitle",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ThankYouState?
    ) = writeState(writer, value)

    fun writeState(
        writer: JsonWriter,
        state: ThankYouState?
    ) {
        // Null throws instead of writing JSON null; wrap the adapter with nullSafe() when nullable
        // output is needed.
        if (state == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("title")
        nonNullStringAdapter.toJson(writer, state.title)

        writer.name("subtitle")
        nonNullStringAdapter.toJson(writer, state.subtitle)

        writer.endObject()
    }

    /**
     * 35 is 21 plus 13 plus 1, the exact length of the output.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("ThankYouState")
        append(')')
    }
}
