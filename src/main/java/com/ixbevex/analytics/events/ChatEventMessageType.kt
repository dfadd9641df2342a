/*
 * Message kinds whose id is sent as the Message type value in sent-message events.
 */
package com.ixbevex.analytics.events

enum class ChatEventMessageType(internal val id: String) {
    TEXT("Text"),
    IMAGE("Image"),
    LOCATION("Location"),
    MERCHANT("Merchant"),
    PRODUCT("Product"),
    VIDEO("Video"),
    CHAT_BOT_ANSWER("User's answer to a chat bot question")
}
