/*
 * Converts TabbyRegistrationResultRequest to and from a JSON object using Moshi. fromJson matches
 * each key by its index in options and reads it with a per-field adapter. sessionId and status
 * must be present and non-null. token may be absent or null, and both cases leave it null. Unknown
 * keys are skipped. toJson always hands all three fields to their adapters in the order sessionId,
 * status, token.
 */
package com.ixbevex.coreentity.entity.tabby

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transfer.result.TransferResult

class TabbyRegistrationResultRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabbyRegistrationResultRequest>() {

    /**
     * The indices 0, 1 and 2 here line up with the branches for sessionId, status and token in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "status", "token")

    private val sessionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")
    /**
     * How status appears in JSON depends on whatever adapter moshi supplies for TransferResult.
     */
    private val statusAdapter: JsonAdapter<TransferResult> =
        moshi.adapter(TransferResult::class.java, emptySet(), "status")
    /**
     * This is the same String lookup as sessionIdAdapter, typed nullable so null values pass
     * through unchecked.
     */
    private val tokenAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): TabbyRegistrationResultRequest {
        reader.beginObject()
        var sessionId: String? = null
        var status: TransferResult? = null
        var token: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionId = sessionIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)

                1 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                // There is no null check here: an explicit null stores null, just as a missing key
                // does.
                2 -> token = tokenAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only sessionId and status can fail as missing; token is passed on as read.
        return TabbyRegistrationResultRequest(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            token = token,
        )
    }

    override fun toJson(writer: JsonWriter, value: TabbyRegistrationResultRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        sessionIdAdapter.toJson(writer, value.sessionId)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("token")
        // A null token is still handed to the writer; whether the key appears in the output then
        // rests on the writer's serializeNulls setting.
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(52).append("GeneratedJsonAdapter(").append("TabbyRegistrationResultRequest").append(')').toString()
}
