package app.notifications

import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import app.push4.AppNotification

class NotDismissedFilter : NotificationFilter {
    override fun accept(notification: AppNotification): Boolean {
        // Conversation notifications are always rejected; every other notification type passes.
        return notification !is AppNotification.ConversationNotification
    }
}
