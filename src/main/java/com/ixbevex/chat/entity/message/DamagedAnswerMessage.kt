/*
 * A chat message answering the damaged-items flow. Besides the ChatMessage fields, it holds the
 * answer part, the image preview and full image parts, and the DamagedAnswerContent.
 */
package com.ixbevex.chat.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.entity.content.DamagedAnswerContent

data class DamagedAnswerMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val answerPart: MessagePart,
    val imagePreviewParts: List<MessagePart>,
    val imageParts: List<MessagePart>,
    val damagedAnswerContent: DamagedAnswerContent
) : ChatMessage()
