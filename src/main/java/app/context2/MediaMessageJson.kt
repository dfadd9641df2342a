/*
 * Parses a JSON array string into proto media messages. parseMessages hands the raw text to
 * parseArray, which walks each object and keeps only what parseMessage returns. Malformed JSON or
 * a missing key throws out of org.json instead of being skipped.
 */
package app.context2

import app.banner.ProtoMediaType
import app.banner.ProtoMessage
import org.json.JSONArray
import org.json.JSONObject

private fun parseMessage(json: JSONObject): ProtoMessage? {
    // getLong and getString throw when the key is absent, and that throw aborts the whole list.
    return ProtoMessage.newBuilder()
        .setMessageId(json.getLong("messageId"))
        .setMessageMediaType(
            when (json.getString("mediaMessageType")) {
                "IMAGE" -> ProtoMediaType.IMAGE
                "VIDEO" -> ProtoMediaType.VIDEO
                // A type with no proto value leaves this message out, not the whole list.
                else -> return null
            }
        )
        .build()
}

private fun parseArray(array: String): List<ProtoMessage> {
    val jsonArray = JSONArray(array)
    val result = ArrayList<ProtoMessage>()
    // Indices run from 0 until length, so an empty array yields an empty list.
    for (i in 0 until jsonArray.length()) {
        parseMessage(jsonArray.getJSONObject(i))?.let { result.add(it) }
    }
    // Returned as a read-only copy of the collected messages.
    return result.toList()
}

fun parseMessages(raw: String): List<ProtoMessage> = parseArray(raw)
