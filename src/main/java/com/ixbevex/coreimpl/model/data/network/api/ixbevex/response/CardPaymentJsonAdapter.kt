/*
 * Converts CardPayment to and from a JSON object with the keys status and error. Reading collects
 * values into nullable locals while scanning keys. Before building the object it checks that
 * status was both present and non-null, while error may be absent or null. Unknown keys are
 * skipped, and a repeated key overwrites the earlier value.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.state2.TaskStatus

class CardPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<CardPayment?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error")

    private val statusAdapter: JsonAdapter<TaskStatus> =
        moshi.adapter(TaskStatus::class.java, emptySet(), "status")

    private val errorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): CardPayment {
        var status: TaskStatus? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for status fails here at once, naming the key in the
                // message, instead of being stored as null.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )

                1 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status is found only here, after the whole object has been consumed; for
        // {"error":"x"} this throws missingProperty.
        return CardPayment(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * The capacity of 33 is 21 prefix characters, 11 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CardPayment").append(')')
    }
}
