/*
 * Serves the OfflineStore calls by dismissing notifications. Per-order, per-conversation,
 * per-message and message-range calls go to the system notification manager. flush clears both
 * system and in-app notifications, and release ends the order status subscriptions.
 */
package app.navigation4

import app.inapp.InAppNotificationQueue
import app.notification3.SystemNotificationManager
import app.offline.OfflineStore

class NotificationFacade(
    private val systemNotificationManager: SystemNotificationManager,
    private val inAppNotificationManager: InAppNotificationQueue,
    private val analyticsHelper: OrderStatusSubscriber
) : OfflineStore {

    override fun removeItem(orderId: String) {
        systemNotificationManager.cancelOrder(orderId)
    }

    override fun downloadRange(conversationId: String, messagePositions: LongRange) {
        systemNotificationManager.dismissMessageRange(conversationId, messagePositions)
    }

    override fun flush() {
        systemNotificationManager.clearAll()
        inAppNotificationManager.clearAll()
    }

    override fun cancelDownload(conversationId: String) {
        systemNotificationManager.dismissConversation(conversationId)
    }

    override fun setExpiry(conversationId: String, messageId: Long) {
        systemNotificationManager.dismissMessage(conversationId, messageId)
    }

    override fun release() {
        // Disposes all order-status subscriptions held by the subscriber, which stops their
        // analytics reports.
        analyticsHelper.clear()
    }
}
