/*
 * Handles the user dismissing a live activity notification. createIntent builds an intent that
 * carries the notification id, the item id and a content key, and onReceive unpacks it for the
 * dismiss action. handleDismiss then cancels the notification, emits a Dismissed event on a
 * background dispatcher and records the item in the dismissed store. Dependencies come from the
 * application context, and each step is logged through Timber.
 */
package com.ixbevex.coreui.notifications.system.custom.liveactivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import analytics2.ValueSource
import app.util3.ItemKeyHelper
import com.ixbevex.coreui.di.CoreUiDependencies
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notification.LiveActivityItem
import notification.LiveActivityNotificationEvent

class LiveActivityNotificationEventsBroadcastReceiver : BroadcastReceiver() {

    companion object {

        fun createIntent(context: Context, liveActivityItem: LiveActivityItem): Intent {
            return Intent("com.ixbevex.coreui.notifications.system.custom.liveactivity.ACTION_NOTIFICATION_DISMISSED").apply {
                // setPackage keeps the broadcast inside this app, because the intent is addressed
                // by action rather than by class.
                setPackage(context.packageName)
                putExtra(
                    "com.ixbevex.coreui.notifications.system.custom.liveactivity.ACTION_EXTRA_LIVE_ACTIVITY_NOTIFICATION_ID",
                    liveActivityItem.notification.id
                )
                putExtra("com.ixbevex.coreui.notifications.system.custom.liveactivity.ACTION_EXTRA_LIVE_ACTIVITY_ID", liveActivityItem.id)
                // The content string from ItemKeyHelper is later stored next to the item id in the
                // dismissed store.
                putExtra(
                    "com.ixbevex.coreui.notifications.system.custom.liveactivity.ACTION_EXTRA_LIVE_ACTIVITY_CONTENT",
                    ItemKeyHelper.contentOf(liveActivityItem)
                )
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.w("LiveActivity").a("LiveActivityNotificationEventsBroadcastReceiver onReceive")
        if (intent == null) return

        // Only the dismiss action is handled; any other action falls through and is ignored.
        when (intent.action) {
            "com.ixbevex.coreui.notifications.system.custom.liveactivity.ACTION_NOTIFICATION_DISMISSED" -> {
                Timber.w("LiveActivity")
                    .a("LiveActivityNotificationEventsBroadcastReceiver ACTION_LIVE_ACTIVITY_NOTIFICATION_DISMISS")

                val liveActivityId = intent.getStringExtra("com.ixbevex.coreui.notifications.system.custom.liveactivity.ACTION_EXTRA_LIVE_ACTIVITY_ID")
                val liveActivityContent =
                    intent.getStringExtra("com.ixbevex.coreui.notifications.system.custom.liveactivity.ACTION_EXTRA_LIVE_ACTIVITY_CONTENT")
                // An absent id yields Int.MIN_VALUE. Only the two strings below are required
                // before dismissing.
                val notificationId = intent.getIntExtra(
                    "com.ixbevex.coreui.notifications.system.custom.liveactivity.ACTION_EXTRA_LIVE_ACTIVITY_NOTIFICATION_ID", Int.MIN_VALUE
                )
                if (liveActivityId == null || liveActivityContent == null) {
                    Timber.w("LiveActivity")
                        .d("LiveActivityNotificationEventsBroadcastReceiver liveActivityId or liveActivityContent is null")
                    return
                }
                handleDismiss(
                    context, notificationId, liveActivityId = liveActivityId,
                    liveActivityContent = liveActivityContent
                )

            }
        }
    }

    private fun handleDismiss(
        context: Context?,
        notificationId: Int,
        liveActivityId:String,
        liveActivityContent: String) {

        // The as? casts mean a context, application or provider of the wrong type only logs and
        // returns, instead of throwing.
        val dependencies = (context?.applicationContext as? ValueSource)?.provide()
                as? CoreUiDependencies
        if (dependencies != null) {
            Timber.w("LiveActivity")
                .a(
                    """
                    LiveActivityNotificationEventsBroadcastReceiver delete notificationId: $notificationId,
                    liveActivityId: $liveActivityId liveActivityContent: $liveActivityContent
                """.trimIndent()
                )
            // The notification is cancelled synchronously on the receiver's thread, before the
            // event is emitted.
            dependencies.liveActivityNotifications().cancel(notificationId)
            // emit runs in a coroutine launched on the background dispatcher in a new scope.
            // onReceive returns without waiting for it.
            CoroutineScope(dependencies.dispatchers().background()).launch {
                dependencies.liveActivityEvents().emit(LiveActivityNotificationEvent.Dismissed(notificationId))
            }
            // This runs right after launch returns, so the item can be recorded as dismissed
            // before the Dismissed event has been emitted.
            dependencies.dismissedLiveActivities().add(
                liveActivityId,
                liveActivityContent
            )


        } else {
            Timber.w("LiveActivity")
                .d("LiveActivityNotificationEventsBroadcastReceiver dependencies is null")
        }

    }
}
