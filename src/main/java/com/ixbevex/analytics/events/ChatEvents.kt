/*
 * Holds the event names and payload keys that the chat tracking functions pass to send, so both
 * sides share one spelling. Some values are event names and the others are map keys, and the
 * constant name does not always match its text: LEFT_CONVERSATION is reported as "Hid
 * conversation". Changing a value renames that event or key in every report that uses it.
 */
package com.ixbevex.analytics.events

object ChatEvents {
    const val NEW_MESSAGE_STARTED = "New message started"
    const val MESSAGES_TAB_SELECTED = "Messages tab selected"
    const val MESSAGE_TYPE = "Message type"
    const val CONVERSATION_WITH_SUPPORT = "Conversation with support"
    const val CONVERSATION_ID = "Conversation ID"
    const val CONVERSATION_TYPE = "Conversation type"
    const val PARTICIPANTS_COUNT = "Participants count"
    const val PRODUCT_ID = "Product id"
    const val PRODUCT_NAME = "Product name"
    const val CONVERSATION_NAME = "Conversation name"
    const val ORDER_TYPE = "Order type"
    const val FIRST_PART_META = "Meta"
    const val SENT_MESSAGE = "Sent message"
    const val CREATED_CONVERSATION = "Created conversation"
    const val LEFT_CONVERSATION = "Hid conversation"
    const val CONVERSATION_OPENED = "Chat opened"
    const val CONVERSATION_DETAILS_SHOWN = "Conversation details shown"
    const val CONVERSATION_TAPPED_PRODUCT_MESSAGE = "Conversation: tapped upon product"
    const val CONVERSATION_TAPPED_PRODUCT_TO_CART = "Conversation: tapped upon \"Add to cart\""
    const val SELECTED_TO_MESSAGE_SUPPORT = "Order progress: selected to message support"
    const val SELECTED_TO_MESSAGE_DRIVER = "Order progress: selected to message driver"
}
