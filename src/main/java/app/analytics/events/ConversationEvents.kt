/*
 * Builds analytics events for conversations, messages and order contacts, and hands each one to
 * AnalyticsManager.trackEvent with a string property map. Required fields are always written.
 * Optional ones, such as conversation name, question and answer ids, or product meta, are added
 * only when non-null, so an absent value leaves its key out. Order kinds go through toOrderType
 * first, so these events report a service type id rather than the raw kind.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.coreentity.entity.order.TeldaNor

internal fun AnalyticsManager.trackConversationCreated(
    conversationId: String,
    conversationType: ChatType,
    participantsCount: Int,
    conversationName: String?
) {
    // A MutableMap built with apply lets the name key be added only when it is present. The count
    // is sent as its decimal string, so 3 becomes "3".
    trackEvent("Created conversation", mutableMapOf<String, String>().apply {
        put("Conversation type", conversationType.id)
        put("Conversation ID", conversationId)
        put("Participants count", participantsCount.toString())
        conversationName?.let { put("Conversation name", it) }
    })
}

internal fun AnalyticsManager.trackConversationDetailsShown(conversationId: String) {
    trackEvent("Conversation details shown", mapOf("Conversation ID" to conversationId))
}

internal fun AnalyticsManager.trackConversationHidden(
    conversationId: String,
    conversationType: ChatType
) {
    // Hiding a conversation reports the same type id and conversation id keys as creation, without
    // the count or name.
    trackEvent("Hid conversation", mapOf(
        "Conversation type" to conversationType.id,
        "Conversation ID" to conversationId
    ))
}

internal fun AnalyticsManager.trackChatOpened() {
    trackEvent("Chat opened")
}

/**
 * The copy and show-more events send the same three properties, taken from the TeldaNor's product
 * and its own id, and differ only in the event name.
 */
internal fun AnalyticsManager.tapCopyTeldaNor(teldaNor: TeldaNor) {
    trackEvent(
        "Digital: Conversation: Tapped upon Copy button",
        mapOf(
            "Digital product id" to teldaNor.product.id,
            "Digital product name" to teldaNor.product.name,
            "Order id" to teldaNor.id
        ))
}

internal fun AnalyticsManager.tapShowMoreTeldaNor(teldaNor: TeldaNor) {
    trackEvent(
        "Digital: Conversation: Tapped upon Show more button",
        mapOf(
            "Digital product id" to teldaNor.product.id,
            "Digital product name" to teldaNor.product.name,
            "Order id" to teldaNor.id
        ))
}

/**
 * questionId and answerId default to null, so callers sending ordinary messages can omit them.
 * withSupport is sent as text through booleanText.
 */
internal fun AnalyticsManager.sendMessage(
    messageType: MessageType,
    conversationId: String,
    withSupport: Boolean,
    questionId: String? = null,
    answerId: String? = null,
) {
    trackEvent("Sent message", buildMap {
        put("Message type", messageType.id)
        put("Conversation ID", conversationId)
        put("Conversation with support", withSupport.booleanText())

        // Question and answer ids are written only when supplied, so a plain message event carries
        // three properties.
        questionId?.let { put("Question id", it) }
        answerId?.let { put("Answer id", it) }
    })
}

internal fun AnalyticsManager.selectOrderToMessageDriver(orderKind: OrderKind) {
    // The service type's id is reported, so M2ME_REGULAR and M2P_REGULAR both appear under the
    // DELIVERY id.
    trackEvent(
        "Order progress: selected to message driver",
        mapOf("Order type" to orderKind.toOrderType().id)
    )
}

internal fun AnalyticsManager.selectOrderToMessageSupport(orderKind: OrderKind) {
    trackEvent(
        "Order progress: selected to message support",
        mapOf("Order type" to orderKind.toOrderType().id)
    )
}

internal fun AnalyticsManager.trackMessagesTabSelected() {
    trackEvent("Messages tab selected")
}

internal fun AnalyticsManager.trackNewMessageStarted() {
    trackEvent("New message started")
}

internal fun AnalyticsManager.tapConversationProduct(
    productId: String,
    productName: String,
    conversationId: String,
    meta: String?
) {
    // mutableMapOf is needed here because apply adds the optional Meta entry after the three fixed
    // ones.
    trackEvent("Conversation: tapped upon product", mutableMapOf(
        "Product id" to productId,
        "Product name" to productName,
        "Conversation ID" to conversationId
    ).apply {
        meta?.let { put("Meta", it) }
    })
}
