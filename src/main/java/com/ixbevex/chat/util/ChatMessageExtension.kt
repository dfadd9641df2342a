/*
 * Builds a one-line text summary of a chat message. It picks the source of that text by the
 * message's concrete type, and any other type falls back to the UI module's own summary.
 */
package com.ixbevex.chat.util

import android.content.Context
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.entity.message.DamagedAnswerMessage
import com.ixbevex.chat.entity.message.DamagedQuestionMessage
import com.ixbevex.chat.entity.message.MerchantChatMessage
import com.ixbevex.chat.entity.message.MissingItemsAnswerMessage
import com.ixbevex.chat.entity.message.MissingItemsQuestionMessage
import com.ixbevex.chat.entity.message.OrderChatMessage
import com.ixbevex.chat.entity.message.ProductChatMessage
import com.ixbevex.chat.ui.util.shortDescription as uiShortDescription
import com.ixbevex.coreui.R

/**
 * Branches are tested in order. Product and merchant names become an empty string when any link in
 * the chain is null, and order messages use a fixed string resource.
 */
fun ChatMessage.shortDescription(context: Context): String? = when (this) {
    is ProductChatMessage -> product?.product?.name.orEmpty()
    is MerchantChatMessage -> merchant?.name.orEmpty()
    is OrderChatMessage -> context.getString(R.string.messages_chat_message_order)
    is DamagedQuestionMessage -> damagedQuestionContent.title
    is DamagedAnswerMessage -> damagedAnswerContent.title
    is MissingItemsQuestionMessage -> questionContent.title
    is MissingItemsAnswerMessage -> text.orEmpty()
    else -> uiShortDescription(context)
}
