/*
 * Converts LiveActivityCarDetails to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed options table and keeps each value in a local
 * nullable. It builds the object only after the closing brace, and only once both required strings
 * are present. toJson writes the two keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveActivityCarDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<LiveActivityCarDetails>() {
    /**
     * selectName returns 0 for carNumber, 1 for description and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carNumber", "description")

    /**
     * One String adapter serves both properties; the property name passed is used by Moshi in
     * error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "carNumber"
    )

    override fun fromJson(reader: JsonReader): LiveActivityCarDetails {
        reader.beginObject()
        var carNumber: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carNumber = stringAdapter.fromJson(reader)
                    // A JSON null fails right away with the reader's path, instead of reaching the
                    // non-null constructor parameter.
                    if (carNumber == null) {
                        throw Util.unexpectedNull(
                            "carNumber", "carNumber",
                            reader
                        )
                    }
                }

                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                            "description", "description",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject so every key is read first. For example, {"carNumber":"A1"} fails
        // here because description is missing, and a repeated key keeps its last value.
        if (carNumber == null) {
            throw Util.missingProperty("carNumber", "carNumber", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        return LiveActivityCarDetails(

            carNumber = carNumber,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, details: LiveActivityCarDetails?) {
        // Null input is refused; callers that need null output must wrap this adapter with
        // nullSafe().
        if (details == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carNumber")
        stringAdapter.toJson(writer, details.carNumber)
        writer.name("description")
        stringAdapter.toJson(writer, details.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveActivityCarDetails)"
}
