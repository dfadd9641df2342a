/*
 * Represents a video message built from three parts (content, preview and video) plus optional
 * parsed video content.
 */
package app.chat.message2

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import app.media.content.VideoContent
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class VideoChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val videoContentPart: MessagePart,
    val videoPreviewPart: MessagePart,
    val videoPart: MessagePart,
    val videoContent: VideoContent?
) : ChatMessage() {

    /**
     * Only the content part decides the type; the preview and video parts play no role here.
     */
    override val contentType: String
        get() {
            return videoContentPart.contentType
        }

}
