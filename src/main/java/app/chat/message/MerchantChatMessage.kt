/*
 * Wraps a merchant message part with an optional Merchant, and reports the part's content type.
 */
package app.chat.message

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.coreentity.entity.catalog.Merchant

data class MerchantChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val merchantPart: MessagePart,
    val merchant: Merchant?
) : ChatMessage() {
    /**
     * Comes from merchantPart even when merchant is null.
     */
    override val contentType: String
        get() = merchantPart.contentType
}
