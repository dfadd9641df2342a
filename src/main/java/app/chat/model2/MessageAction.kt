/*
 * Chat events for message changes: new and updated ones carry the whole message, while a delete
 * carries only its numeric id.
 */
package app.chat.model2

import com.ixbevex.chat.coreui.entity.message.ChatMessage

sealed class MessageAction : ChatEvent() {
    data class New(val message: ChatMessage) : MessageAction()
    data class Update(val message: ChatMessage) : MessageAction()
    data class Delete(val id: Long) : MessageAction()
}
