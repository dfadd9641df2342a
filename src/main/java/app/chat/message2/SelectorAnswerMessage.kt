/*
 * Represents an answer to a selector question, holding one answer part and optionally parsed
 * SelectorAnswerContent; unlike most sibling messages it is a plain class, not a data class.
 */
package app.chat.message2

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.SelectorAnswerContent

class SelectorAnswerMessage(
  override val id: Long,
  override val authorId: String,
  override val created: Long,
  override val position: Long,
  override val messageStatus: MessageStatus,
  val answerPart: MessagePart,
  val answerContent: SelectorAnswerContent?
) : ChatMessage() {

  /**
   * The content type is always taken from answerPart.
   */
  override val contentType get() = answerPart.contentType
}
