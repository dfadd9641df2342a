/*
 * Represents an image chat message with three message parts and optionally parsed ImageContent,
 * implemented as a data class so equality covers every constructor field.
 */
package app.chat.message2

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import app.media.content.ImageContent
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class ImageChatMessage(
  override val id: Long,
  override val authorId: String,
  override val created: Long,
  override val position: Long,
  override val messageStatus: MessageStatus,
  val imageContentPart: MessagePart,
  val imagePreviewPart: MessagePart,
  val imagePart: MessagePart,
  val imageContent: ImageContent?
) : ChatMessage() {

  /**
   * The content type comes from imageContentPart alone; the preview and image parts never affect
   * it.
   */
  override val contentType get() = imageContentPart.contentType
}
