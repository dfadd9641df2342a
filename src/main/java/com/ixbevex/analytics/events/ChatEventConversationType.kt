/*
 * Conversation kinds, each carrying the label sent as Conversation type.
 */
package com.ixbevex.analytics.events

enum class ChatEventConversationType(internal val id: String) {
    PEER_TO_PEER("P2P"),
    GROUP("Group")
}
