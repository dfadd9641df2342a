/*
 * Routes each notification from the offline sync session's snapshot stream to exactly one outlet:
 * the system notification manager, a loyalty bottom sheet, the full-screen tracker, the in-app
 * queue, or a log line. The app's visibility is read afresh for every notification, so the same
 * notification type can land in different places in the foreground and in the background.
 * Subscription happens in the constructor, so routing starts as soon as the router is built. The
 * order of checks in route decides precedence when a notification matches several tests.
 */
package app.navigation4

import app.callbacks4.SessionHolder
import app.chat.model.ChatEvent
import app.inapp.InAppNotificationQueue
import app.lifecycle.LifecycleContract
import logging.Logger
import app.meta.AppStatus
import app.meta.Visibility
import app.notification3.NotificationSyncController
import app.notification3.SystemNotificationManager
import app.observers.ConsumerObserver
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.tracking2.FullScreenNotificationShower
import com.ixbevex.coreentity.entity.notification.UserTaskData

class NotificationRouter(
        private val fullScreenNotificationShower: FullScreenNotificationShower,
        private val systemNotificationManager: SystemNotificationManager,
        private val inAppNotificationManager: InAppNotificationQueue,
        private val appStateInfo: AppStatus,
        private val notificationManager: OfflineSyncSession,
        private val bottomSheetInteractor: LifecycleContract,
        private val currentActiveScreenInfoManager: SessionHolder,
        systemNotificationStateTracker: NotificationSyncController
) {
    init {
        subscribe()
        systemNotificationStateTracker.observeNotifications()
    }

    private fun subscribe() {
        notificationManager.snapshot
                .subscribe(ConsumerObserver { notification -> onNotification(this, notification) })
    }

    private fun onNotification(router: NotificationRouter, notification: AppNotification) {
        router.route(notification)
    }

    /**
     * Returns false only when the task is OrderCancelled and the current session's screen name is
     * in OrderScreens.screenNames. With no session, or with any other notification, it returns
     * true. Example: an OrderCancelled task while the user is on an order screen gives false, so
     * route skips the full-screen branch and, in the foreground, shows it in the in-app queue
     * instead.
     */
    private fun isActiveOrderCancellation(notification: AppNotification): Boolean {
        val isActiveScreen = currentActiveScreenInfoManager.session?.let {
            OrderScreens.screenNames.contains(it.name)
        } ?: false

        if (notification is AppNotification.UserTaskNotification) {
            val taskNotification = notification
            val userTask = taskNotification.userTask.findOrderId()
            if (userTask is UserTaskData.OrderCancelled && isActiveScreen) {
                return false
            }
        }
        return true
    }

    /**
     * The first match wins. Live activities always go to the system manager, whatever the
     * visibility. Example: a TextNotification in the foreground reaches the in-app queue. In the
     * background it is neither full-screen-only nor backgroundable, so it is only logged. An
     * ImageNotification goes to the system manager in either state.
     */
    private fun route(notification: AppNotification) {
        val visibility = appStateInfo.visibility
        if (isLiveActivity(notification)) {
            systemNotificationManager.show(notification)
        } else if (isLoyaltyResult(notification) && visibility == Visibility.FOREGROUND) {
            // The cast holds because isLoyaltyResult is true only for UserTaskNotification;
            // isPaymentTask gives the same guarantee for the cast below.
            showLoyaltyBottomSheet((notification as AppNotification.UserTaskNotification))
        } else if (isPaymentTask(notification)
                && visibility == Visibility.FOREGROUND
                && isActiveOrderCancellation(notification)) {

            fullScreenNotificationShower.track((notification as AppNotification.UserTaskNotification))
        } else if (isDisplayable(notification) && visibility == Visibility.FOREGROUND) {
            inAppNotificationManager.showNotification(notification)
        } else if (isFullScreenOnly(notification)
                || (isBackgroundable(notification) && visibility == Visibility.BACKGROUND)) {
            systemNotificationManager.show(notification)
        } else {
            Logger.sink.log("Notification with unexpected behaviour: $notification")
        }
    }

    private fun isFullScreenOnly(notification: AppNotification): Boolean {
        return notification is AppNotification.ImageNotification
    }

    /**
     * True only for a UserTaskNotification whose hasOrderId() is false and whose findOrderId()
     * result is one of the eight listed kinds; anything else goes on to the later branches.
     */
    private fun isPaymentTask(notification: AppNotification) =
            if (notification is AppNotification.UserTaskNotification) {
                val taskNotification = notification
                with(taskNotification) {
                    !userTask.hasOrderId() &&
                            (userTask.findOrderId() is UserTaskData.PaymentRequired
                                    || userTask.findOrderId() is UserTaskData.OrderCompleted
                                    || userTask.findOrderId() is UserTaskData.OrderCancelled
                                    || userTask.findOrderId() is UserTaskData.PaymentFailed
                                    || userTask.findOrderId() is UserTaskData.TeldaNorFinished
                                    || userTask.findOrderId() is UserTaskData.TeldaNorPaymentRequired
                                    || userTask.findOrderId() is UserTaskData.TopUpPaymentRequired
                                    || userTask.findOrderId() is UserTaskData.SubscriptionPaymentRequired)
                }
            } else {
                false
            }

    /**
     * ImageNotification is not in this list, so in the foreground it falls through to the
     * full-screen-only branch.
     */
    private fun isDisplayable(notification: AppNotification): Boolean {
        return notification is AppNotification.ColoredNotification
                || notification is AppNotification.TextNotification
                || notification is AppNotification.ConversationNotification
                || notification is AppNotification.UserTaskNotification
                || notification is AppNotification.SoundNotification
    }

    private fun isLiveActivity(notification: AppNotification): Boolean {
        if (notification is AppNotification.UserTaskNotification) {
            val taskNotification = notification
            return taskNotification.userTask.findOrderId() is UserTaskData.LiveActivity
        }
        return false
    }

    private fun isLoyaltyResult(notification: AppNotification) =
            if (notification is AppNotification.UserTaskNotification) {
                (notification.userTask.findOrderId() is UserTaskData.LoyaltyPointsWithdrawSuccess
                        || notification.userTask.findOrderId() is UserTaskData.LoyaltyPointsWithdrawFailed)
            } else {
                false
            }

    /**
     * Text and colored notifications are absent here, so in the background they are not shown and
     * end up logged.
     */
    private fun isBackgroundable(notification: AppNotification): Boolean {
        return notification is AppNotification.ConversationNotification
                || notification is AppNotification.UserTaskNotification
                || notification is AppNotification.SoundNotification
    }

    /**
     * Turns the withdraw result into the matching ChatEvent. A success carries the before and
     * after point and fund balances, and a failure carries the error type. Any other task kind
     * throws IllegalStateException, but route calls this only after isLoyaltyResult has passed.
     */
    private fun showLoyaltyBottomSheet(taskNotification: AppNotification.UserTaskNotification) {
        val userTask = taskNotification.userTask.findOrderId()
        if (userTask is UserTaskData.LoyaltyPointsWithdrawSuccess) {
            bottomSheetInteractor.register(
                    ChatEvent.LoyaltyPointsWithdrawSuccess(
                            userTask.pointBalanceBeforeWithdraw,
                            userTask.pointBalanceAfterWithdraw,
                            userTask.fundBalanceBeforeWithdraw,
                            userTask.fundBalanceAfterWithdraw
                    )
            )
        } else if (userTask is UserTaskData.LoyaltyPointsWithdrawFailed) {
            bottomSheetInteractor.register(
                    ChatEvent.LoyaltyPointsWithdrawFailed(userTask.errorType))
        } else {
            error("Not a loyalty bottom sheet.")
        }
    }
}
