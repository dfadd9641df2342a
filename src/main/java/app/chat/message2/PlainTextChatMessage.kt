/*
 * Represents a plain-text chat message as a data class supplying BaseMessage's textPart and
 * nullable parsed textContent alongside the common metadata.
 */
package app.chat.message2

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.domain.entity.content.PlainTextContent

data class PlainTextChatMessage(
  override val id: Long,
  override val authorId: String,
  override val created: Long,
  override val position: Long,
  override val messageStatus: MessageStatus,
  override val textPart: MessagePart,
  override val textContent: PlainTextContent?
) : BaseMessage()
