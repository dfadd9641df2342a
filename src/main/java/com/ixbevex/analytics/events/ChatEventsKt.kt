/*
 * Reports chat activity: opening chats and their details, sending messages, creating and hiding
 * conversations, tapping product messages, and choosing to message support or the driver from an
 * order. Every event name and key comes from ChatEvents, and enum arguments contribute their id.
 * Order kinds go through toOrderType before their id is sent. Optional values such as Meta and
 * Conversation name are appended with apply only when non-null, which is why those call sites
 * build a mutable map.
 */
@file:JvmName("ChatEventsKt")

package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import com.ixbevex.analytics.events.ChatEvents.CONVERSATION_ID
import com.ixbevex.analytics.events.ChatEvents.CONVERSATION_TYPE
import com.ixbevex.analytics.events.ChatEvents.CONVERSATION_WITH_SUPPORT
import com.ixbevex.analytics.events.ChatEvents.FIRST_PART_META
import com.ixbevex.analytics.events.ChatEvents.MESSAGE_TYPE
import com.ixbevex.analytics.events.ChatEvents.ORDER_TYPE
import com.ixbevex.analytics.events.ChatEvents.PARTICIPANTS_COUNT
import com.ixbevex.analytics.events.ChatEvents.PRODUCT_ID
import com.ixbevex.analytics.events.ChatEvents.PRODUCT_NAME
import com.ixbevex.coreentity.entity.order.OrderKind

/**
 * Sends the product id, product name and conversation id, plus Meta only when firstPartMeta is
 * non-null. trackAddToCartOnProductMessage builds the same payload under the add-to-cart event
 * name.
 */
fun Analytics.trackTapedOnProductMessage(
    productId: String,
    productName: String,
    conversationId: String,
    firstPartMeta: String?
) {
    send(
        ChatEvents.CONVERSATION_TAPPED_PRODUCT_MESSAGE, mutableMapOf(
            PRODUCT_ID to productId,
            PRODUCT_NAME to productName,
            CONVERSATION_ID to conversationId
        ).apply {
            firstPartMeta?.let {
                put(FIRST_PART_META, it)
            }
        }
    )
}

fun Analytics.trackAddToCartOnProductMessage(
    productId: String,
    productName: String,
    conversationId: String,
    firstPartMeta: String?
) {
    send(
        ChatEvents.CONVERSATION_TAPPED_PRODUCT_TO_CART, mutableMapOf(
            PRODUCT_ID to productId,
            PRODUCT_NAME to productName,
            CONVERSATION_ID to conversationId
        ).apply {
            firstPartMeta?.let {
                put(FIRST_PART_META, it)
            }
        }
    )
}

fun Analytics.trackConversationOpened() {
    send(ChatEvents.CONVERSATION_OPENED)
}

fun Analytics.trackMessageSentEvent(
    messageType: ChatEventMessageType,
    conversationId: String,
    isSupportConversation: Boolean
) {
    // The support flag goes through the imported Boolean convertToString, so its text form is
    // decided there.
    send(
        ChatEvents.SENT_MESSAGE, mapOf(
            MESSAGE_TYPE to messageType.id,
            CONVERSATION_ID to conversationId,
            CONVERSATION_WITH_SUPPORT to isSupportConversation.convertToString()
        )
    )
}

/**
 * participantsCount defaults to 2 and is sent as text, so a group of 5 gives "5". Conversation
 * name is added only when it is given.
 */
fun Analytics.trackConversationCreatedEvent(
    conversationId: String,
    conversationType: ChatEventConversationType,
    participantsCount: Int = 2,
    conversationName: String? = null
) {
    send(
        ChatEvents.CREATED_CONVERSATION, mutableMapOf(
            CONVERSATION_TYPE to conversationType.id,
            CONVERSATION_ID to conversationId,
            PARTICIPANTS_COUNT to participantsCount.toString()
        ).apply {
            conversationName?.let {
                put(ChatEvents.CONVERSATION_NAME, it)
            }
        }
    )
}

fun Analytics.trackConversationLeftEvent(
    conversationId: String,
    conversationType: ChatEventConversationType,
) {
    send(
        ChatEvents.LEFT_CONVERSATION, mapOf(
            CONVERSATION_TYPE to conversationType.id,
            CONVERSATION_ID to conversationId
        )
    )
}

fun Analytics.trackConversationDetailsShownEvent(conversationId: String) {
    send(
        ChatEvents.CONVERSATION_DETAILS_SHOWN, mapOf(
            CONVERSATION_ID to conversationId
        )
    )
}

fun Analytics.trackMessageToSupportSelectedEvent(
    orderKind: OrderKind
) {
    // Both order-progress events send only the order type, taken from OrderKind through
    // toOrderType, so they differ only in their event name.
    send(
        ChatEvents.SELECTED_TO_MESSAGE_SUPPORT, mapOf(
            ORDER_TYPE to orderKind.toOrderType().id
        )
    )
}

fun Analytics.trackMessageToDriverSelectedEvent(
    orderKind: OrderKind
) {
    send(
        ChatEvents.SELECTED_TO_MESSAGE_DRIVER, mapOf(
            ORDER_TYPE to orderKind.toOrderType().id
        )
    )
}

fun Analytics.trackNewMessageStartedEvent() {
    send(ChatEvents.NEW_MESSAGE_STARTED)
}

fun Analytics.trackMessagesTabSelectedEvent() {
    send(ChatEvents.MESSAGES_TAB_SELECTED)
}
