/*
 * Reads and writes ChatBotFlowRequest as a JSON object with a string key flow and an object key
 * data, both required. The data value is handed to whatever adapter Moshi supplies for
 * ChatBotFlowRequestData, so its shape is decided there and not here.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatBotFlowRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChatBotFlowRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flow", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "flow")

    /**
     * Resolved once, at construction; Moshi throws here if it cannot supply an adapter for
     * ChatBotFlowRequestData.
     */
    private val dataAdapter: JsonAdapter<ChatBotFlowRequestData> =
        moshi.adapter(ChatBotFlowRequestData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ChatBotFlowRequest {
        reader.beginObject()
        var flow: String? = null
        var data: ChatBotFlowRequestData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> flow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "flow",
                    "flow",
                    reader
                )

                // Errors for this key name the property data_ and report the JSON name data.
                1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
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

        // Both fields are checked only after endObject, so a missing flow or data throws after the
        // entire object has been read.
        return ChatBotFlowRequest(
            flow = flow ?: throw Util.missingProperty("flow", "flow", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatBotFlowRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("flow")
        stringAdapter.toJson(writer, value.flow)
        writer.name("data")
        // The nested value is written after flow, through the same delegate that reads it.
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("ChatBotFlowRequest")
            append(')')
        }
}
