/*
 * The two media kinds a chat message can carry: image or video.
 */
package com.ixbevex.coreentity.entity.chat

enum class MessageMediaType {
    IMAGE,
    VIDEO,
}
