/*
 * Turns a chat message into a one-line string for display. Messages that carry text give their own
 * text, while media and location messages give a localized label resolved through
 * Resources.getStringId. Any type not matched gets the unknown-message label.
 */
package com.ixbevex.chat.ui.util

import android.content.Context
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.ServiceKind
import com.ixbevex.chat.domain.entity.message.ImageChatMessage
import com.ixbevex.chat.domain.entity.message.LocationChatMessage
import com.ixbevex.chat.domain.entity.message.SelectorAnswerMessage
import com.ixbevex.chat.domain.entity.message.SelectorQuestionMessage
import com.ixbevex.chat.domain.entity.message.ServiceChatMessage
import com.ixbevex.chat.domain.entity.message.TextChatMessage
import com.ixbevex.chat.domain.entity.message.UrlChatMessage
import com.ixbevex.chat.domain.entity.message.VideoChatMessage
import com.ixbevex.chat.ui.Resources
import com.ixbevex.chat.ui.StringResource

fun ChatMessage.shortDescription(context: Context): String = when (this) {
    is TextChatMessage -> text
    is UrlChatMessage -> originalMessage.text
    is LocationChatMessage -> context.getString(Resources.getStringId(StringResource.messages_chat_message_location))
    is ImageChatMessage -> context.getString(Resources.getStringId(StringResource.messages_chat_message_image))
    is VideoChatMessage -> context.getString(Resources.getStringId(StringResource.messages_chat_message_video))
    is ServiceChatMessage -> when (kind) {
        ServiceKind.CONVERSATION_CREATED -> context.getString(Resources.getStringId(StringResource.messages_chat_conversation_created))
        // A service message with no kind gives null, and the trailing orEmpty turns that into an
        // empty string, so the result is never null.
        null -> null
    }
    is SelectorQuestionMessage -> selectorQuestionContent?.let {
        it.title
    } ?: ""
    is SelectorAnswerMessage -> selectorAnswerContent?.let {
        // Only the first answer's text is shown; missing content, a null or empty answers list, or
        // a null text all give an empty string.
        it.answers?.firstOrNull()
    }?.text ?: ""
    else -> context.getString(Resources.getStringId(StringResource.messages_chat_message_unknown))
}.orEmpty()
