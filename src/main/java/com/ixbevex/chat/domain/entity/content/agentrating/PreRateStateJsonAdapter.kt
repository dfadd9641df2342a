/*
 * Converts PreRateState to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson takes the fields in any order, matches each name against a fixed Options table and
 * keeps the value in a local. It builds the PreRateState only after endObject, so all four fields
 * must be present and non-null. toJson writes the same four names in a fixed order. One String
 * adapter serves title, subtitle and button, and the map adapter passes each ScoreReason to
 * whatever adapter the Moshi instance supplies for that type.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreRateStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreRateState>() {

    /**
     * The index order here must match the when branches in fromJson: title is 0, subtitle 1,
     * score_reason_map 2 and button 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "score_reason_map",
        "button"
    )

    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Built from a parameterized Map<String, List<ScoreReason>> type so that Moshi resolves the
     * nested list and element adapters; the last argument labels the field in error messages.
     */
    private val scoreReasonMapAdapter: JsonAdapter<Map<String, List<ScoreReason>>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, ScoreReason::class.java)
        ),
        emptySet(),
        "scoreReasonMap"
    )

    override fun fromJson(reader: JsonReader): PreRateState {
        reader.beginObject()

        var title: String? = null
        var subtitle: String? = null
        var scoreReasonMap: Map<String, List<ScoreReason>>? = null
        var button: String? = null

        // A repeated key overwrites the earlier value. A JSON null for any of the four fields
        // throws a JsonDataException that gives both the Kotlin name and the JSON name.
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

                2 -> scoreReasonMap = scoreReasonMapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "scoreReasonMap",
                        "score_reason_map",
                        reader
                    )

                3 -> button = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "button",
                        "button",
                        reader
                    )

                -1 -> {
                    // selectName does not consume a name it cannot match, so skipName and
                    // skipValue discard the unknown pair, including any nested value, and keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing fields are reported only here, after the whole object has been read. For
        // example, {"title":"a"} fails on subtitle first, because the arguments are checked in
        // order.
        return PreRateState(
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader
            ),
            subtitle = subtitle ?: throw Util.missingProperty(
                "subtitle",
                "subtitle",
                reader
            ),
            scoreReasonMap = scoreReasonMap ?: throw Util.missingProperty(
                "scoreReasonMap",
                "score_reason_map",
                reader
            ),
            button = button ?: throw Util.missingProperty(
                "button",
                "button",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PreRateState?
    ) = writeState(writer, value)

    fun writeState(
        writer: JsonWriter,
        state: PreRateState?
    ) {
        // Null is rejected rather than written; callers that need nullable output wrap the adapter
        // with nullSafe().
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

        writer.name("score_reason_map")
        scoreReasonMapAdapter.toJson(writer, state.scoreReasonMap)

        writer.name("button")
        nonNullStringAdapter.toJson(writer, state.button)

        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of the output: 21 characters for the prefix, 12 for the name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("PreRateState")
        append(')')
    }
}
