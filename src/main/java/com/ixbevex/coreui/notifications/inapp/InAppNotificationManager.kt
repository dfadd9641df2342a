/*
 * Queues in-app notifications and shows at most one at a time through InAppNotificationShower,
 * hiding each one after a timed delay on the main-thread Handler. proceed filters the notification
 * and adjusts its display time. It then either merges the notification with a chat or same-group
 * item, or appends it to pendingNotificationList. showNextNotification takes the head of the queue
 * when nothing is active. The active item is cleared only when its view reports release, and that
 * release then pulls the next pending item.
 */
package com.ixbevex.coreui.notifications.inapp

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreui.di.InAppNotificationAppearAnimationDuration
import com.ixbevex.coreui.notifications.AnalyticsHelper
import javax.inject.Inject

@ApplicationScope
internal class InAppNotificationManager @Inject constructor(
    private val inAppNotificationFactory: InAppNotificationFactory,
    private val inAppNotificationShower: InAppNotificationShower,
    private val inAppNotificationDisplayTimeManager: InAppNotificationDisplayTimeManager,
    private val analyticsHelper: AnalyticsHelper,
    @InAppNotificationAppearAnimationDuration private val inAppNotificationAppearAnimationDurationMs: Long,
) {

    /**
     * Set in showNextNotification and cleared only by the view-release listener, so it stays
     * non-null while the view animates out.
     */
    private var activeNotification: NotificationItem.Active? = null
    private val pendingNotificationList = mutableListOf<NotificationItem.Pending>()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // Lets the shower start the queue itself, which covers items that were queued while
        // isDelayNotifications was true.
        inAppNotificationShower.setOnShowPendingNotificationListener { showNextNotification() }
    }

    /**
     * Разбираем входящее уведомление:
     * 1) Продлеваем на нужное время, если таковое имеется.
     * 2) Если уведомление chat, то и активная сейчас chat - надо спрятать активную и поставить chat на паузу
     * 3) Если уведомление имеет группу, то ожидающие уведомления с той же группой удаляются,
     *      а если такая уже показана, то новое не ставится на показ.
     * 4) Если уведомление уже отображено, то просто продлеваем её время жизни.
     */
    fun proceed(notification: Notification) {
        // Unsupported notifications are dropped before any queue or timer state changes.
        if (!inAppNotificationFactory.isNotificationSupported(notification)) {
            return
        }
        val processedNotification = inAppNotificationDisplayTimeManager.proceed(notification)
        // Each handler returns true when it has fully dealt with the notification, so the
        // notification must not also be queued here.
        if (proceedChatNotification(processedNotification)) return
        if (proceedNotificationWithTheSameGroupId(processedNotification)) return

        // Runs before the add, so an item shown for the regular time is re-timed now that another
        // notification will be waiting.
        checkActiveNotificationTime()

        pendingNotificationList.add(
            NotificationItem.Pending(
                id = generateNotificationItemId(),
                notification = processedNotification,
            )
        )
        // While delayed, the item stays queued until the shower listener or a view release calls
        // showNextNotification.
        if (!inAppNotificationShower.isDelayNotifications) {
            showNextNotification()
        }
    }

    fun hideAll() {
        // Clearing the queue first keeps the release listener from showing another item once the
        // active one goes.
        pendingNotificationList.clear()
        hideActiveNotification()
    }

    /**
     * A chat that arrives while a chat is active is appended to the queue and the active one is
     * hidden. The new chat appears after the old view is released, behind any items already
     * waiting.
     */
    private fun proceedChatNotification(notification: Notification): Boolean {
        return if (notification is Notification.Chat) {
            val activeNotificationNotification = activeNotification?.notification
            if (activeNotificationNotification is Notification.Chat) {
                pendingNotificationList.add(
                    NotificationItem.Pending(
                        id = generateNotificationItemId(),
                        notification = notification,
                    )
                )
                hideActiveNotification()
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun proceedNotificationWithTheSameGroupId(notification: Notification): Boolean {
        val groupId = notification.groupId ?: return false
        // Pending items of the same group are dropped, so at most one item per group waits in the
        // queue.
        pendingNotificationList.removeAll { it.notification.groupId == groupId }
        val activeNotificationItem = activeNotification
        // If the active item shares the group, the new notification is discarded. The active item
        // instead restarts its timer from now and is brought to attention.
        return if (activeNotificationItem?.notification?.groupId == groupId) {
            val newNotificationItem = activeNotificationItem.copy(
                startTimeMs = getCurrentTimeMs(),
                displayTimeMs = getDisplayTimeMs(activeNotificationItem.notification),
            )
            // copy keeps the same callback instance, so removeCallbacks cancels the earlier
            // schedule before the callback is reposted at the new hide time.
            mainHandler.removeCallbacks(newNotificationItem.disappearCallback)
            mainHandler.postAtTime(newNotificationItem.disappearCallback, newNotificationItem.hideTimeMs)
            inAppNotificationShower.payAttention(activeNotificationItem.viewId)
            activeNotification = newNotificationItem
            true
        } else {
            false
        }
    }

    /**
     * Only an active item timed with the regular duration is changed, and its duration becomes the
     * notification's minimum plus the animation. For a taxi-arrived task this raises 2500 ms plus
     * the animation to 5000 ms plus the animation. A shorter minimum that has already passed hides
     * the item at once.
     */
    private fun checkActiveNotificationTime() {
        val current = activeNotification ?: return
        if (current.displayTimeMs != getRegularDisplayTimeWithAnimationMs()) return
        val newDisplayTimeMs = getMinimumDisplayTimeWithAnimationMs(current.notification)
        if (current.startTimeMs + newDisplayTimeMs > getCurrentTimeMs()) {
            val newItem = current.copy(displayTimeMs = newDisplayTimeMs)
            activeNotification = newItem
            mainHandler.removeCallbacks(newItem.disappearCallback)
            mainHandler.postAtTime(newItem.disappearCallback, newItem.hideTimeMs)
        } else {
            hideActiveNotification()
        }
    }

    private fun showNextNotification() {
        // Only one item is shown at a time; the release listener calls this again.
        if (activeNotification != null) return

        val pendingNotification = pendingNotificationList.removeFirstOrNull() ?: return
        // If the factory returns null, the popped item is lost and the queue waits for the next
        // trigger.
        val inAppNotificationView = inAppNotificationFactory.create(pendingNotification.notification)
            ?: return

        inAppNotificationView.addOnViewReleasedListener {
            // Posting moves the clearing and the next show to a later main-loop turn instead of
            // running them inside the release callback.
            mainHandler.post {
                activeNotification = null
                showNextNotification()
            }
        }
        inAppNotificationView.setOnSwipeViewListener {
            hideActiveNotification(it)
        }

        // getDisplayTimeMs runs after the item has left the queue, so the regular time is used
        // only when no other notification is waiting.
        val newActiveNotification = NotificationItem.Active(
            id = pendingNotification.id,
            viewId = inAppNotificationView.id,
            notification = pendingNotification.notification,
            startTimeMs = getCurrentTimeMs(),
            displayTimeMs = getDisplayTimeMs(pendingNotification.notification),
            disappearCallback = object : DisappearCallback() {
                override fun onDisappear(disappearAnimationType: InAppNotificationDisappearAnimationType) {
                    inAppNotificationShower.hide(inAppNotificationView.id, disappearAnimationType)
                }
            },
        )
        activeNotification = newActiveNotification

        inAppNotificationShower.show(inAppNotificationView)
        if (newActiveNotification.notification is Notification.Task) {
            val content = newActiveNotification.notification.userTask.data
            if (content is UserTaskData.PaymentSuccessful) {
                analyticsHelper.trackSuccessPaymentNotificationShowedEvent(content.orderId)
            }
        }
        // postDelayed from now gives the same moment as hideTimeMs, because both are based on
        // uptimeMillis.
        mainHandler.postDelayed(newActiveNotification.disappearCallback, newActiveNotification.displayTimeMs)
    }

    /**
     * Cancels the scheduled hide so it cannot fire again, then hides at once. Does nothing when no
     * item is active, and leaves activeNotification set until the view is released.
     */
    private fun hideActiveNotification(disappearAnimationType: InAppNotificationDisappearAnimationType = InAppNotificationDisappearAnimationType.DEFAULT) {
        val disappearCallback = activeNotification?.disappearCallback
        if (disappearCallback != null) {
            mainHandler.removeCallbacks(disappearCallback)
            disappearCallback.onDisappear(disappearAnimationType)
        }
    }

    private fun generateNotificationItemId(): Int {
        return System.currentTimeMillis().hashCode()
    }

    /**
     * Uptime is the clock Handler.postAtTime uses, so start and hide times can be passed to it
     * directly.
     */
    private fun getCurrentTimeMs(): Long {
        return SystemClock.uptimeMillis()
    }

    /**
     * For example, a 300 ms appear animation gives 2800 ms.
     */
    private fun getRegularDisplayTimeWithAnimationMs(): Long {
        return inAppNotificationAppearAnimationDurationMs + REGULAR_DISPLAY_TIME_MS
    }

    private fun getDisplayTimeMs(notification: Notification): Long {
        return if (pendingNotificationList.isEmpty()) getRegularDisplayTimeWithAnimationMs()
        else getMinimumDisplayTimeWithAnimationMs(notification)
    }

    private fun getMinimumDisplayTimeWithAnimationMs(notification: Notification): Long {
        return notification.minimumDisplayTimeMs + inAppNotificationAppearAnimationDurationMs
    }

    private abstract class DisappearCallback : Runnable {

        /**
         * When the Handler runs it, the default animation is used; swipes call onDisappear
         * directly with their own type.
         */
        override fun run() {
            onDisappear(InAppNotificationDisappearAnimationType.DEFAULT)
        }
        abstract fun onDisappear(disappearAnimationType: InAppNotificationDisappearAnimationType)

    }

    private sealed class NotificationItem {
        abstract val id: Int

        class Pending(
            override val id: Int,
            val notification: Notification,
        ) : NotificationItem()

        data class Active(
            override val id: Int,
            val viewId: Int,
            val notification: Notification,
            var startTimeMs: Long,
            var displayTimeMs: Long,
            var disappearCallback: DisappearCallback,
        ) : NotificationItem() {

            /**
             * Computed once at construction. copy yields a fresh value, but assigning startTimeMs
             * or displayTimeMs later would not update it.
             */
            val hideTimeMs = startTimeMs + displayTimeMs

        }
    }

    private companion object {

        /**
         * Regular display time of a notification, without the appear animation.
         */
        const val REGULAR_DISPLAY_TIME_MS = 2500L

    }

}
