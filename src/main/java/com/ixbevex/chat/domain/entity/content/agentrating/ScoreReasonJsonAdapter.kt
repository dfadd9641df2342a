/*
 * Reads and writes ScoreReason as a JSON object with id, name and user_input. fromJson collects
 * the fields in any order into locals and builds the object after endObject. id and name must be
 * present and non-null, while user_input may be missing or null and then stays null. toJson writes
 * the three names in a fixed order.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoreReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScoreReason>() {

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
     * The boxed Boolean type lets this adapter return null for a JSON null, where a primitive
     * boolean could not hold it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "userInput"
    )

    override fun fromJson(reader: JsonReader): ScoreReason {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var userInput: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> name = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )

                // There is no null check here, so {"id":"1","name":"x","user_input":null} and the
                // same object without user_input both give userInput = null.
                2 -> userInput = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped in full, including any nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ScoreReason(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            userInput = userInput
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ScoreReason?
    ) = writeState(writer, value)

    fun writeState(
        writer: JsonWriter,
        reason: ScoreReason?
    ) {
        // A null reason throws; wrap the adapter with nullSafe() for nullable output.
        if (reason == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("id")
        nonNullStringAdapter.toJson(writer, reason.id)

        writer.name("name")
        nonNullStringAdapter.toJson(writer, reason.name)

        writer.name("user_input")
        // A null userInput is handed to the adapter as it is. Whether JSON null is emitted or the
        // name is dropped depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, reason.userInput)

        writer.endObject()
    }

    /**
     * 33 is 21 prefix characters, plus 11 for the name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("ScoreReason")
        append(')')
    }
}
