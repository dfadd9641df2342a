/*
 * Represents an options-selector question as a data class that supplies the questionPart and
 * nullable questionContent required by OptionsMessage, alongside the common message metadata.
 */
package app.chat.message2

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.domain.entity.content.OptionsSelectorQuestionContent

data class OptionsSelectorQuestionMessage(
  override val id: Long,
  override val authorId: String,
  override val created: Long,
  override val position: Long,
  override val messageStatus: MessageStatus,
  override val questionPart: MessagePart,
  override val questionContent: OptionsSelectorQuestionContent?
) : OptionsMessage()
