/*
 * Reads and writes InquiryAboutTheRide as a JSON object with a single required string key,
 * orderId. fromJson reads the whole object and ignores unknown keys before it builds the result.
 * toJson writes exactly one key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatBotFlowRequestData_InquiryAboutTheRideJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatBotFlowRequestData.InquiryAboutTheRide>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    override fun fromJson(reader: JsonReader): ChatBotFlowRequestData.InquiryAboutTheRide {
        reader.beginObject()
        var orderId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for orderId throws immediately; if orderId appears twice, the later
                // value wins.
                0 -> orderId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderId",
                        "orderId",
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

        // If orderId is still null here, the key never appeared, and this throws instead of
        // building an incomplete object.
        return ChatBotFlowRequestData.InquiryAboutTheRide(
            orderId = orderId ?: throw Util.missingProperty(
                "orderId",
                "orderId",
                reader
            )
        )
    }

    /**
     * Requires a non-null value; a null throws NullPointerException unless the adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ChatBotFlowRequestData.InquiryAboutTheRide?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(64) {
            // Capacity 64 is the exact length of the result: 21 + 42 + 1.
            append("GeneratedJsonAdapter(")
            append("ChatBotFlowRequestData.InquiryAboutTheRide")
            append(')')
        }
}
