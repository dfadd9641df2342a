/*
 * Represents a location chat message built from a single message part plus its optionally parsed
 * LocationContent.
 */
package app.chat.message2

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import app.media.content.LocationContent
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class LocationChatMessage(
  override val id: Long,
  override val authorId: String,
  override val created: Long,
  override val position: Long,
  override val messageStatus: MessageStatus,
  val locationPart: MessagePart,
  val locationContent: LocationContent?
) : ChatMessage() {

  /**
   * Read through a getter, so the content type always follows locationPart.
   */
  override val contentType get() = locationPart.contentType
}
