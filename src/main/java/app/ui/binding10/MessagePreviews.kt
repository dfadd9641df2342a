package app.ui.binding10

import com.ixbevex.coreui.R

import android.content.Context
import app.chat.message.AnswerChatMessage
import app.chat.message.DamagedAnswerMessage
import app.chat.message.DigitalProductOrderMessage
import app.chat.message.MerchantChatMessage
import app.chat.message.OrderChatMessage
import app.chat.message.OrderPhotosAnswerMessage
import app.chat.message.OrderPhotosQuestionMessage
import app.chat.message.ProductChatMessage
import app.chat.message2.UserAgentRatedMessage
import app.chat.message2.UserAgentRatingMessage
import app.chat.preview.fallbackPreviewText
import com.ixbevex.chat.coreui.entity.message.ChatMessage

/**
 * Conversation preview text for a [ChatMessage]. Message types not handled here fall back to
 * [fallbackPreviewText].
 */
fun ChatMessage.previewText(context: Context): String = when (this) {
    is ProductChatMessage -> productContent?.product?.name.orEmpty()
    is MerchantChatMessage -> merchant?.name.orEmpty()
    is OrderChatMessage -> context.getString(R.string.chat_preview_order) // order
    is DamagedAnswerMessage -> damagedAnswerContent.text
    is AnswerChatMessage -> answerText.orEmpty()
    is DigitalProductOrderMessage -> context.getString(R.string.chat_preview_digital_product) // digital product
    is OrderPhotosQuestionMessage -> orderPhotosQuestionContent.text
    is OrderPhotosAnswerMessage -> orderPhotosAnswerContent.text
    is UserAgentRatingMessage -> agentRatingContent.rating.text
    is UserAgentRatedMessage -> this.agentRatedContent.text
    else -> fallbackPreviewText(this, context)
}
