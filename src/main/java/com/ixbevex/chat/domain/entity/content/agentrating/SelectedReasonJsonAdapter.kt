/*
 * Reads and writes SelectedReason as a JSON object with id, name and user_input. Only id is
 * required: fromJson throws if it is null or absent, while name and user_input stay null when
 * missing. The fields are gathered in any order and the object is built after endObject. toJson
 * writes the three names in a fixed order.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectedReason>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "user_input"
    )

    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by name and user_input. It is the same String adapter type as the one above, but its
     * results are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): SelectedReason {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var userInput: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                // For example, {"id":"7","name":null} yields SelectedReason("7", null, null).
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> userInput = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown pairs are consumed, so the next hasNext call sees the following
                    // field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SelectedReason(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name = name,
            userInput = userInput
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SelectedReason?
    ) = writeState(writer, value)

    fun writeState(
        writer: JsonWriter,
        reason: SelectedReason?
    ) {
        // The parameter is nullable, but null input throws; use nullSafe() for nullable output.
        if (reason == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("id")
        nonNullStringAdapter.toJson(writer, reason.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, reason.name)

        writer.name("user_input")
        nullableStringAdapter.toJson(writer, reason.userInput)

        writer.endObject()
    }

    /**
     * 36 is 21 for the prefix, plus 14 for the name, plus 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("SelectedReason")
        append(')')
    }
}
