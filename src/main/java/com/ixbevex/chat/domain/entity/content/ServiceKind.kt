/*
 * Lists kinds of service event; Moshi maps the JSON name ConversationCreated to
 * CONVERSATION_CREATED.
 */
package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.Json

enum class ServiceKind {
    @Json(name = "ConversationCreated")
    CONVERSATION_CREATED
}
