/*
 * Implements FullScreenNotificationShower by handing each task notification to the shared
 * FullScreenNotificationManager, which decides whether and when it appears.
 */
package com.ixbevex.toyou.android.app.model.notification.fullscreen

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.notifications.fullscreen.FullScreenNotificationShower

import javax.inject.Inject

@ApplicationScope
class AppFullScreenNotificationShower @Inject constructor(
    private val fullScreenNotificationManager: FullScreenNotificationManager
) : FullScreenNotificationShower {
    override fun show(notification: Notification.Task) {
        fullScreenNotificationManager.showNotification(notification)
    }
}
