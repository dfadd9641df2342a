package com.ixbevex.toyou.android.app.model.interactors.notification.filter

import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.coreentity.entity.notification.Notification

/**
 * Hide chat notifications in chat, if opened conversation exist
 */
class ChatConversationFilter(
    val conversationId: String
) : NotificationFilter {

    /**
     * If current is chat notification and conversation shown to User - hide notification
     */
    override fun isShowNotification(notification: Notification) =
        notification !is Notification.Chat || notification.conversationId != conversationId

}
