/*
 * Reads and writes CustomTransactionsQuestions as a JSON object with one required non-null string
 * key, transactionId, whose JSON name matches the property name. Unknown keys are skipped while
 * reading, and a null value or a missing key both throw.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatBotFlowRequestData_CustomTransactionsQuestionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatBotFlowRequestData.CustomTransactionsQuestions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): ChatBotFlowRequestData.CustomTransactionsQuestions {
        reader.beginObject()
        var transactionId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists, so every other key lands in the -1 branch; if transactionId
                // appears twice, the last value read is kept.
                0 -> transactionId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "transactionId",
                        "transactionId",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The property is checked only after the object has been fully read, so a missing key
        // fails here rather than partway through the read.
        return ChatBotFlowRequestData.CustomTransactionsQuestions(
            transactionId = transactionId
                ?: throw Util.missingProperty("transactionId", "transactionId", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChatBotFlowRequestData.CustomTransactionsQuestions?
    ) {
        // Null input is rejected rather than written as JSON null; callers that need null must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(72) {
            // Capacity 72 equals 21 prefix characters, plus the 50-character type name, plus the
            // closing parenthesis.
            append("GeneratedJsonAdapter(")
            append("ChatBotFlowRequestData.CustomTransactionsQuestions")
            append(')')
        }
}
