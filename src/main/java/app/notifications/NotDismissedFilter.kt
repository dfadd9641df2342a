/*
 * Lets every notification through except chat ones: isShowNotification returns false only for
 * instances of Notification.Chat.
 */
package app.notifications

import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.coreentity.entity.notification.Notification

class NotDismissedFilter : NotificationFilter {
    override fun isShowNotification(notification: Notification): Boolean {
        return notification !is Notification.Chat
    }
}
