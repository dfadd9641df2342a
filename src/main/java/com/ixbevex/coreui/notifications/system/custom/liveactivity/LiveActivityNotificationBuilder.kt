/*
 * Builds the live activity Notification for one item without posting it; the caller decides
 * whether it goes to startForeground or notify. createNotification asks the remote views helper
 * for an expanded layout carrying the bitmap and a compact one without it. buildNotification then
 * wraps both in a decorated custom view style with a per-item delete intent, a content intent
 * chosen from the order fields, and extras naming the order.
 */
package com.ixbevex.coreui.notifications.system.custom.liveactivity

import com.ixbevex.coreui.R

import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.analytics.events.LiveActivityTapOnWidgetEvent
import tracking.DeepLinkParams
import app.liveactivity.LiveActivityRemoteViewsHelper
import app.liveactivity.NotificationBuilder
import app.navigation4.NotificationIntents
import notification.LiveActivityItem
import app.ui.ContextProvider

class LiveActivityNotificationBuilder(
    private val contextManager: ContextProvider,
    private val notificationNavigator: NotificationIntents,
    private val liveActivityRemoteViewsHelper: LiveActivityRemoteViewsHelper,
) : NotificationBuilder {
    /**
     * Read from the provider on every access rather than cached.
     */
    private val context get() = contextManager.getContext()

    private fun buildNotification(
        liveActivityItem: LiveActivityItem,
        expandedViews: RemoteViews,
        compactViews: RemoteViews,
        setupViewPart: Boolean,
    ): Notification {
        // The request code is the notification id, so each item gets its own broadcast
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras of an existing one on every
        // rebuild.
        val deleteIntent: PendingIntent = LiveActivityNotificationEventsBroadcastReceiver.createIntent(
            context = context,
            liveActivityItem = liveActivityItem
        ).let {
            PendingIntent.getBroadcast(
                context,
                liveActivityItem.notification.notificationId,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val linkOrderId = liveActivityItem.notification.order.linkOrderId

        val deepLinkParams = DeepLinkParams.Builder()
            .setSource(liveActivityItem.notification.deepLink)
            .setEvent(
                LiveActivityTapOnWidgetEvent(
                    orderId = liveActivityItem.notification.order.orderId,
                    orderStatus = liveActivityItem.notification.order.state.stateTitle,
                )
            )
            .build()

        val hasRating = liveActivityItem.notification.order.state.rating != null

        // Tap target by priority: a linkOrderId opens that order, otherwise a non-null rating uses
        // createActionIntent for the order with a null action id, otherwise the settings intent is
        // used; all three carry the same tap event in deepLinkParams.
        val pendingIntent = when {
            linkOrderId != null -> {
                notificationNavigator.createOrderIntent(
                    orderId = linkOrderId,
                    deepLinkParams = deepLinkParams,
                )
            }

            hasRating -> {
                notificationNavigator.createActionIntent(
                    orderId = liveActivityItem.notification.order.orderId,
                    actionId = null,
                    deepLinkParams = deepLinkParams,
                )
            }

            else -> {
                notificationNavigator.createSettingsIntent(deepLinkParams = deepLinkParams)
            }
        }

        val showWhen = linkOrderId == null

        // Views are bound here only when setupViewPart is true; createNotification passes false,
        // so its layouts stay as the helper's create calls returned them.
        if (setupViewPart) {
            liveActivityRemoteViewsHelper.bindViews(
                views = expandedViews,
                liveActivityItem = liveActivityItem,
            )
            liveActivityRemoteViewsHelper.bindViews(
                views = compactViews,
                liveActivityItem = liveActivityItem,
            )
        }

        val extras = buildExtras(liveActivityItem)

        // setOnlyAlertOnce keeps repeated rebuilds under the same id from alerting again,
        // setAutoCancel(false) keeps the notification after a tap, and the item id is set as the
        // notification number.
        return NotificationCompat.Builder(context, liveActivityItem.notification.channelId)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setSmallIcon(R.drawable.custom_notification_placeholder)
            .addExtras(extras)
            .setCustomContentView(compactViews)
            .setCustomBigContentView(expandedViews)
            .setDeleteIntent(deleteIntent)
            .setContentIntent(pendingIntent)
            .setNumber(liveActivityItem.id)
            .setOngoing(false)
            .setOnlyAlertOnce(true)
            .setAutoCancel(false)
            .setShowWhen(showWhen)
            .build()
    }

    /**
     * Stores the order id and whether the order state has a rating under fixed keys in the
     * notification extras.
     */
    private fun buildExtras(liveActivityItem: LiveActivityItem): Bundle {
        return Bundle().apply {
            putString(
                "live_activity_order_id",
                liveActivityItem.notification.order.orderId
            )
            putBoolean(
                "live_activity_is_rating_order",
                liveActivityItem.notification.order.state.rating != null,
            )
        }
    }

    override fun createNotification(
        liveActivityItem: LiveActivityItem,
        bitmap: Bitmap?,
    ): Notification {
        val expandedViews = liveActivityRemoteViewsHelper.createExpandedViews(
            item = liveActivityItem,
            bitmap = bitmap
        )
        val compactViews = liveActivityRemoteViewsHelper.createCompactViews(item = liveActivityItem)
        return buildNotification(
            liveActivityItem = liveActivityItem,
            expandedViews = expandedViews,
            compactViews = compactViews,
            setupViewPart = false,
        )
    }
}
