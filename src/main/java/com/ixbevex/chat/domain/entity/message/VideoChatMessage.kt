/*
 * Models a video message as a ChatMessage subtype that keeps three separate message parts for
 * content, preview and the video itself.
 */
package com.ixbevex.chat.domain.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.VideoContent

/**
 * All three parts are required, while videoContent is nullable, so a message can hold its parts
 * without decoded content, and copies share those part references.
 */
data class VideoChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val videoContentPart: MessagePart,
    val videoPreviewPart: MessagePart,
    val videoPart: MessagePart,
    val videoContent: VideoContent?,
) : ChatMessage()
