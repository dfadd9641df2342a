/*
 * Sends each notification from NotificationManager to exactly one presenter: a full-screen view,
 * an in-app notification or a system notification. The choice depends on the notification type and
 * on whether the app is in the foreground or background. Subscription starts in the constructor,
 * so creating this application-scoped object is what turns dispatch on, and it also starts the
 * system notification state tracker. The subscription is not stored, so it lasts as long as the
 * notifications stream does.
 */
package com.ixbevex.coreui.notifications

import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.utils.rx.OnNextLogErrorObserver
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.appinfo.VisibilityState
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreui.notifications.fullscreen.FullScreenNotificationShower
import com.ixbevex.coreui.notifications.inapp.InAppNotificationManager
import com.ixbevex.coreui.notifications.system.SystemNotificationManager
import com.ixbevex.coreui.notifications.system.SystemNotificationStateTracker
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
internal class NotificationDispatcher @Inject constructor(
    private val fullScreenNotificationShower: FullScreenNotificationShower,
    private val systemNotificationManager: SystemNotificationManager,
    private val inAppNotificationManager: InAppNotificationManager,
    private val appStateInfo: AppStateInfo,
    private val notificationManager: NotificationManager,
    systemNotificationStateTracker: SystemNotificationStateTracker
) {
    init {
        subscribeToNotifications()
        systemNotificationStateTracker.subscribeToNotificationsState()
    }

    private fun subscribeToNotifications() {
        notificationManager
            .notifications
            .subscribe(OnNextLogErrorObserver { dispatchNotification(it) })
    }

    private fun dispatchNotification(notification: Notification) {
        val currentState = appStateInfo.getCurrentState()

        // Branch order matters: a Task passes both the full-screen and the in-app tests, so the
        // full-screen test must come first. For example, a non-discardable PaymentRequired task in
        // the foreground is shown full screen, while in the background it falls through to the
        // last system branch.
        when {
            isFullScreen(notification) &&
                currentState == VisibilityState.FOREGROUND -> {
                // This cast cannot fail, because isFullScreen returns true only for Task
                // notifications.
                fullScreenNotificationShower.show(notification as Notification.Task)
            }

            isInApp(notification) &&
                currentState == VisibilityState.FOREGROUND -> {
                inAppNotificationManager.proceed(notification)
            }

            // Rich notifications go to the system manager in any app state, because no earlier
            // branch accepts them.
            isAlwaysSystem(notification) -> {
                systemNotificationManager.proceed(notification)
            }

            isSystem(notification) &&
                currentState == VisibilityState.BACKGROUND -> {
                systemNotificationManager.proceed(notification)
            }

            else -> {
                // A Text or Error notification that arrives while the app is in the background
                // ends up here and is only logged, not shown.
                Timber.d("Notification with unexpected behaviour: $notification")
            }
        }
    }

    private fun isFullScreen(notification: Notification): Boolean {
        return when {
            // Discardable tasks never go full screen, whatever their data type.
            notification is Notification.Task &&
                !notification.userTask.discardable &&
                (notification.userTask.data is UserTaskData.PaymentRequired ||
                    notification.userTask.data is UserTaskData.OrderCompleted ||
                    notification.userTask.data is UserTaskData.OrderCancelled ||
                    notification.userTask.data is UserTaskData.PaymentFailed) -> {
                true
            }

            else -> false
        }
    }

    private fun isInApp(notification: Notification): Boolean =
        notification is Notification.Text ||
            notification is Notification.Error ||
            notification is Notification.Chat ||
            notification is Notification.Task ||
            notification is Notification.Deeplink

    private fun isSystem(notification: Notification): Boolean =
        notification is Notification.Chat ||
            notification is Notification.Task ||
            notification is Notification.Deeplink

    private fun isAlwaysSystem(notification: Notification): Boolean =
        notification is Notification.Rich
}
