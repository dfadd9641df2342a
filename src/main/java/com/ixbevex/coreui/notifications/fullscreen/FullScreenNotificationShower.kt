/*
 * Contract for showing a task notification in full-screen form.
 */
package com.ixbevex.coreui.notifications.fullscreen

import com.ixbevex.coreentity.entity.notification.Notification

interface FullScreenNotificationShower {
    fun show(notification: Notification.Task)
}
