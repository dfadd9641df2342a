/*
 * Implements NotificationCleaner by passing each hide request on to the system notification
 * manager, and handles release by cancelling pending analytics work.
 */
package com.ixbevex.coreui.notifications

import com.ixbevex.core.model.interactor.notification.NotificationCleaner
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreui.notifications.inapp.InAppNotificationManager
import com.ixbevex.coreui.notifications.system.SystemNotificationManager
import javax.inject.Inject
import kotlin.ranges.LongRange

@ApplicationScope
internal class AppNotificationCleaner @Inject constructor(
    private val systemNotificationManager: SystemNotificationManager,
    private val inAppNotificationManager: InAppNotificationManager,
    private val analyticsHelper: AnalyticsHelper
) : NotificationCleaner {

    override fun hideChatNotification(conversationId: String, messagePosition: Long) {
        systemNotificationManager.hideChatNotification(conversationId, messagePosition)
    }

    /**
     * The range is passed on unchanged, so any rule on position bounds is up to the system
     * manager.
     */
    override fun hideChatNotifications(conversationId: String, messagePositions: LongRange) {
        systemNotificationManager.hideChatNotifications(conversationId, messagePositions)
    }

    override fun hideAllConversationNotifications(conversationId: String) {
        systemNotificationManager.hideAllConversationNotifications(conversationId)
    }

    /**
     * Only the full hide also clears in-app notifications; the chat-specific hides affect system
     * notifications only.
     */
    override fun hideAll() {
        systemNotificationManager.hideAll()
        inAppNotificationManager.hideAll()
    }

    override fun release() {
        // Disposes order-status lookups started by AnalyticsHelper, which stays usable for later
        // events.
        analyticsHelper.release()
    }
}
