package com.ixbevex.core.model.interactor.notification.filter

import com.ixbevex.coreentity.entity.notification.Notification

/** Define instructions used for filtering notifications. */
fun interface NotificationFilter {

    /**
     * Returning false hides this notification.
     */
    fun isShowNotification(notification: Notification): Boolean
}
