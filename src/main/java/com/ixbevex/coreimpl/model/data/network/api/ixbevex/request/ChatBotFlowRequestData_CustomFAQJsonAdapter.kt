/*
 * Reads and writes CustomFAQ as a JSON object whose two keys, faq_topic_id and faq_question_id,
 * must both hold non-null strings. fromJson keeps each value in a local and builds the object only
 * after the whole object has been read. toJson writes both keys in a fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatBotFlowRequestData_CustomFAQJsonAdapter(moshi: Moshi) : JsonAdapter<ChatBotFlowRequestData.CustomFAQ>() {
    /**
     * These positions are the indices selectName returns, so branch 0 is faq_topic_id and branch 1
     * is faq_question_id; if the names are reordered, the branches must be reordered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("faq_topic_id", "faq_question_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "topicId")

    override fun fromJson(reader: JsonReader): ChatBotFlowRequestData.CustomFAQ {
        reader.beginObject()
        var topicId: String? = null
        var questionId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and a repeated key simply overwrites the earlier
                // value.
                0 -> topicId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topicId",
                        "faq_topic_id",
                        reader
                    )

                1 -> questionId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "questionId",
                        "faq_question_id",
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

        // A key absent from the input leaves its local null, so it throws here, after endObject.
        return ChatBotFlowRequestData.CustomFAQ(
            topicId = topicId ?: throw Util.missingProperty("topicId", "faq_topic_id", reader),
            questionId = questionId
                ?: throw Util.missingProperty("questionId", "faq_question_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatBotFlowRequestData.CustomFAQ?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("faq_topic_id")
        stringAdapter.toJson(writer, value.topicId)
        writer.name("faq_question_id")
        stringAdapter.toJson(writer, value.questionId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(54) {
            // Capacity 54 is the exact length: 21 characters for the prefix, 32 for the type name
            // and 1 for the parenthesis.
            append("GeneratedJsonAdapter(")
            append("ChatBotFlowRequestData.CustomFAQ")
            append(')')
        }
}
