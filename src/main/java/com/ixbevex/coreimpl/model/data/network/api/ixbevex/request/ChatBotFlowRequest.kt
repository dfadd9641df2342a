/*
 * Request body that names a chatbot flow and carries its payload, which is one of the
 * ChatBotFlowRequestData subtypes.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatBotFlowRequest(
    @Json(name = "flow") val flow: String,
    @Json(name = "data") val data: ChatBotFlowRequestData
)
