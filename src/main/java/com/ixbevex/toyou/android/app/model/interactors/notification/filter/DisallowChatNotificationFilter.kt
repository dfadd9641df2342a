/*
 * Filters notifications so that no chat notification is shown, whatever its conversation.
 */
package com.ixbevex.toyou.android.app.model.interactors.notification.filter

import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.coreentity.entity.notification.Notification

/**
 * Hide all chat notifications
 */
class DisallowChatNotificationFilter : NotificationFilter {

    /**
     * False only for Notification.Chat; every other kind passes.
     */
    override fun isShowNotification(notification: Notification) =
        notification !is Notification.Chat

}
