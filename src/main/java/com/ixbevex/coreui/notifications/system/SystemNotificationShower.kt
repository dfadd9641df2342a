/*
 * Turns incoming Notification entities into Android system notifications: show() drops any
 * notification with a blank title, then dispatches on the notification's subtype to a builder
 * method that chooses a channel, a tap PendingIntent from NotificationNavigator, and a style. All
 * paths end in showSystemNotification, which builds the notification, posts it under the next
 * value of a shared counter, and returns that id so callers can report it through
 * onNotificationShowed and later pass it to hideNotification. createChannels must run before
 * posting on Android O and later, because the two channel ids used here must exist for the system
 * to show notifications on them. Rich notifications with an image are posted asynchronously, only
 * after Glide has delivered both bitmaps.
 */
package com.ixbevex.coreui.notifications.system

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreui.R
import com.ixbevex.coreui.model.notifications.SystemNotificationDismissedReceiver
import com.ixbevex.coreui.notifications.NotificationNavigator
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getRawResourceByName
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import timber.log.Timber

/**
 * One instance per application scope, so the id counter below is shared by every caller and ids
 * keep increasing for the life of that scope.
 */
@ApplicationScope
class SystemNotificationShower @Inject constructor(
    private val notificationNavigator: NotificationNavigator,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val contextManager: ContextManager,
    private val resourceManager: ResourceManager
) {

    /**
     * Read through a getter, so every use asks contextManager for its current context instead of
     * keeping one captured at construction.
     */
    private val context get() = contextManager.context

    /**
     * The next id to post under; it starts at 1 and is bumped once per posted notification, so the
     * first notification gets 1, the second 2, and so on.
     */
    private var notificationId: Int = 1

    /**
     * Resolved on first use from the raw resource looked up by the name "bell", then reused as the
     * fallback sound and as the sound of both channels. NONE means the initialisation is not
     * synchronised, and the !! throws if the lookup returns null.
     */
    private val defaultSoundUri: Uri by lazy(LazyThreadSafetyMode.NONE) {
        context.getRawResourceByName("bell")!!
    }

    /**
     * Entry point for one notification. The callback receives the posted id on the paths that call
     * it; for rich notifications with an image it runs later, after the image loads.
     */
    fun show(
        notification: Notification,
        onNotificationShowed: (notificationId: Int) -> Unit
    ) {
        // A blank title ("" or only spaces) stops the notification here; it is logged and the
        // callback is never called.
        val isNotificationAllowedToShow = notification.title.isNotBlank()

        if (!isNotificationAllowedToShow) {
            Timber.i("Can not show notification without title: $notification")
            return
        }

        // Any subtype other than these four throws IllegalStateException through error(), so a new
        // Notification subtype needs its own branch.
        when (notification) {
            is Notification.Chat -> showChatNotification(notification, onNotificationShowed)
            is Notification.Task -> showTaskNotification(notification, onNotificationShowed)
            is Notification.Rich -> showRichNotification(notification, onNotificationShowed)
            is Notification.Deeplink -> showDeeplinkNotification(notification, onNotificationShowed)
            else -> error("Unexpected notification $notification")
        }
    }

    /**
     * Takes an id that showSystemNotification returned, usually the one handed to
     * onNotificationShowed; an id that was never posted cancels nothing.
     */
    fun hideNotification(notificationId: Int) {
        notificationManagerCompat.cancel(notificationId)
    }

    /**
     * Cancels every notification this app has posted, including ones that were not posted by this
     * class.
     */
    fun hideAll() {
        notificationManagerCompat.cancelAll()
    }

    /**
     * Notification channels exist only from Android O (API 26), so older devices return at once
     * and rely on the builder's priority and sound instead.
     */
    fun createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // Marks the channel sound as a notification sonification, which lets the system route it
        // through the notification volume.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        val chatChannel = createChannel(
            CHAT_CHANNEL_ID,
            context.getString(R.string.common_notification_channel_chat_title_android),
            context.getString(R.string.common_notification_channel_chat_description_android),
            audioAttributes
        )

        // The important channel is created with an empty description.
        val importantChannel = createChannel(
            IMPORTANT_CHANNEL_ID,
            context.getString(R.string.common_notification_channel_important_title_android),
            "",
            audioAttributes
        )

        // Re-creating a channel whose id already exists only refreshes its name and description;
        // its sound and importance stay as first created, so changing them needs a new channel id.
        notificationManagerCompat.createNotificationChannels(
            listOf(chatChannel, importantChannel)
        )
    }

    /**
     * Chat messages go on the chat channel; tapping opens the conversation, and dismissing may
     * notify SystemNotificationDismissedReceiver.
     */
    private fun showChatNotification(
        notification: Notification.Chat,
        onNotificationShowed: (notificationId: Int) -> Unit
    ) {
        val conversationId = notification.conversationId

        // A delete intent is built only when the message has a position; without one, swiping the
        // notification away triggers nothing.
        val deleteIntent = notification.messagePosition?.let { messagePosition ->
            val dismissNotificationIntent = SystemNotificationDismissedReceiver
                .createIntent(context, conversationId, messagePosition)

            // The message position, converted with toInt(), becomes the request code, so messages
            // at different positions get separate PendingIntents instead of sharing one.
            PendingIntent.getBroadcast(
                context,
                messagePosition.toInt(),
                dismissNotificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

        // The big text style lets long message text expand past the single collapsed line.
        val chatNotificationId = showSystemNotification(
            channelId = CHAT_CHANNEL_ID,
            title = notification.title,
            text = notification.text,
            soundUri = notification.getSoundUri(),
            pendingIntent = notificationNavigator.createOpenConversationPendingIntent(
                conversationId = notification.conversationId,
                payload = notification.payload
            ),
            deleteIntent = deleteIntent,
            style = createBigTextStyle(notification.text)
        )

        onNotificationShowed(chatNotificationId)
    }

    /**
     * Non-discardable tasks get a generic notification that opens the main screen; discardable
     * ones are routed by the type of their data.
     */
    private fun showTaskNotification(
        notification: Notification.Task,
        onNotificationShowed: (notificationId: Int) -> Unit
    ) {
        val task = notification.userTask
        val data = task.data

        // This check runs before the data type is looked at, so a non-discardable task never
        // reaches the type-specific branches below.
        if (!task.discardable) {
            showSystemNotification(
                channelId = IMPORTANT_CHANNEL_ID,
                title = notification.title,
                text = notification.text,
                soundUri = notification.getSoundUri(),
                pendingIntent = notificationNavigator
                    .createOpenMainScreenPendingIntent(notification.payload),
                style = createBigTextStyle(notification.text)
            )

            return
        }

        when {
            data is UserTaskData.CardWasAdded -> {
                // A failed card addition shows the task's message as the title, or an empty title
                // if the message is null; this bypasses the blank-title check in show().
                val title = if (data.success) {
                    notification.title
                } else {
                    data.message.orEmpty()
                }

                showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator
                        .createOpenMainScreenPendingIntent(notification.payload),
                    style = createBigTextStyle(notification.text)
                )
            }

            // The title and text come from string resources, not from the notification, and a
            // warning icon replaces the default small icon; tapping opens the orders screen.
            data is UserTaskData.PaymentFailed -> {
                val text = resourceManager
                    .getString(R.string.common_general_order_preauthorisation_failed_message)

                showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = resourceManager
                        .getString(R.string.common_general_order_preauthorisation_failed_title),
                    text = text,
                    soundUri = notification.getSoundUri(),
                    iconResId = R.drawable.ic_warning,
                    pendingIntent = notificationNavigator
                        .createOpenOrdersPendingIntent(notification.payload),
                    style = createBigTextStyle(text)
                )
            }

            // Order status changes open the specific order through data.orderId.
            data is UserTaskData.OrderStatusChanged -> showSystemNotification(
                channelId = IMPORTANT_CHANNEL_ID,
                title = notification.title,
                text = notification.text,
                soundUri = notification.getSoundUri(),
                pendingIntent = notificationNavigator.createOpenOrderPendingIntent(
                    orderId = data.orderId,
                    payload = notification.payload
                ),
                style = createBigTextStyle(notification.text)
            )

            // Branch order matters: for any type listed further down whose hasOrderId() is true,
            // this branch catches it first, so its own branch is never reached. The types checked
            // above are handled before this point.
            data.hasOrderId() -> showOrderChangedNotification(
                notification,
                onNotificationShowed
            )

            // No content intent is set, so tapping only dismisses the notification, through
            // auto-cancel.
            data is UserTaskData.PaymentSuccessful -> showSystemNotification(
                channelId = IMPORTANT_CHANNEL_ID,
                title = notification.title,
                text = notification.text,
                soundUri = notification.getSoundUri(),
                style = createBigTextStyle(notification.text)
            )

            // Balance changes open the payment screen.
            data is UserTaskData.ClientBalanceChanged -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator
                        .createOpenPaymentPendingIntent(notification.payload),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }

            // Opens the order that needs payment.
            data is UserTaskData.PaymentForPayNowRequired -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator.createOpenOrderPendingIntent(
                        orderId = data.orderId,
                        payload = notification.payload
                    ),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }

            // Opens the order whose payment became available.
            data is UserTaskData.PaymentForPayNowAppeared -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator.createOpenOrderPendingIntent(
                        orderId = data.orderId,
                        payload = notification.payload
                    ),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }

            // All four top-up values are forwarded so the success screen can show the old and new
            // balances and their difference.
            data is UserTaskData.TopUpPaymentSuccess -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator.createOpenTopUpPaymentSuccessIntent(
                        topUpRequestId = data.topUpRequestId,
                        oldWalletBalance = data.oldWalletBalance,
                        newWalletBalance = data.newWalletBalance,
                        walletBalanceDifference = data.walletBalanceDifference
                    ),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }

            // Forwards the request id and failure reason to the top-up failure screen.
            data is UserTaskData.TopUpPaymentFailed -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator.createOpenTopUpPaymentFailIntent(
                        topUpRequestId = data.topUpRequestId,
                        failedReason = data.failedReason
                    ),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }

            // Opens the success screen for the paid subscription.
            data is UserTaskData.SubscriptionPaymentSuccess -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator
                        .createOpenSubscriptionPaymentSuccessIntent(data.subscriptionId),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }

            // Forwards the subscription id, payment request id and failure reason to the failure
            // screen.
            data is UserTaskData.SubscriptionPaymentFailed -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator
                        .createOpenSubscriptionPaymentFailedIntent(
                            subscriptionId = data.subscriptionId,
                            paymentRequestId = data.paymentRequestId,
                            failedReason = data.failedReason
                        ),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }

            // Uses the id of the new subscription, not the old one.
            data is UserTaskData.SubscriptionUpgradeSuccess -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator
                        .createOpenSubscriptionUpgradeSuccessIntent(data.newSubscriptionId),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }

            // Opens the subscription whose automatic renewal payment failed.
            data is UserTaskData.SubscriptionAutoProlongationPaymentFailed -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator.createOpenSubscriptionIntent(
                        subscriptionId = data.subscriptionId
                    ),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }

            // Opens the subscription that must be renewed.
            data is UserTaskData.SubscriptionProlongationRequiredForce -> {
                val taskNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    pendingIntent = notificationNavigator.createOpenSubscriptionIntent(
                        subscriptionId = data.subscriptionId
                    ),
                    style = createBigTextStyle(notification.text)
                )

                onNotificationShowed(taskNotificationId)
            }
        }
    }

    /**
     * Precondition: data.hasOrderId() was true, as checked by the caller, so findOrderId() is
     * expected to return a value; a null there throws from the !!.
     */
    private fun showOrderChangedNotification(
        notification: Notification.Task,
        onNotificationShowed: (notificationId: Int) -> Unit
    ) {
        val task = notification.userTask
        val data = task.data
        val taskNotificationId =
            showSystemNotification(
                channelId = IMPORTANT_CHANNEL_ID,
                title = notification.title,
                text = notification.text,
                soundUri = notification.getSoundUri(),
                pendingIntent = notificationNavigator
                    .createOpenOrderPendingIntent(
                        orderId = data.findOrderId()!!,
                        payload = notification.payload
                    ),
                style = createBigTextStyle(notification.text)
            )

        onNotificationShowed(taskNotificationId)
    }

    /**
     * Rich notifications can carry an image and open a conversation, a deeplink or the main
     * screen.
     */
    private fun showRichNotification(
        notification: Notification.Rich,
        onNotificationShowed: (notificationId: Int) -> Unit
    ) {
        val image = notification.image
        // Conversation wins over deeplink: a notification with both opens the conversation, one
        // with only a deeplink opens it, and one with neither opens the main screen.
        val pendingIntent = when {
            notification.conversationId != null -> notificationNavigator
                .createOpenConversationPendingIntent(
                    conversationId = notification.conversationId!!,
                    payload = notification.payload
                )

            notification.deeplink != null -> notificationNavigator
                .createOpenDeeplinkPendingIntent(
                    deeplink = notification.deeplink!!,
                    payload = notification.payload
                )

            else -> notificationNavigator.createOpenMainScreenPendingIntent(notification.payload)
        }

        // Without an image the notification is posted at once with big text, like the other types.
        if (image == null) {
            val richNotificationId = showSystemNotification(
                channelId = IMPORTANT_CHANNEL_ID,
                title = notification.title,
                text = notification.text,
                soundUri = notification.getSoundUri(),
                pendingIntent = pendingIntent,
                style = createBigTextStyle(notification.text)
            )

            onNotificationShowed(richNotificationId)

            return
        }

        // The large icon is a square of LARGE_ICON_SIZE_DP on each side, converted to pixels with
        // dpToPx.
        val largeIconWidth = context.dpToPx(LARGE_ICON_SIZE_DP).toInt()
        val largeIconHeight = context.dpToPx(LARGE_ICON_SIZE_DP).toInt()

        // The two loads are chained: the preview image must arrive before the full image is
        // requested, and the notification is posted only inside the second callback.
        loadBitmap(
            width = largeIconWidth,
            height = largeIconHeight,
            imageUrl = image.previewUrl
        ) { largeIcon ->
            val bigPictureWidth = context.dpToPx(BIG_PICTURE_WIDTH_DP).toInt()
            // The big picture is 512 by 256 dp, a 2:1 ratio; note that its text is not shown with
            // the big text style on this path.
            val bigPictureHeight = context.dpToPx(BIG_PICTURE_HEIGHT_DP).toInt()

            // If either load fails, CustomTarget's onLoadFailed does nothing by default, so no
            // notification is posted and onNotificationShowed is never called.
            loadBitmap(bigPictureWidth, bigPictureHeight, image.url) { bigPicture ->
                val richNotificationId = showSystemNotification(
                    channelId = IMPORTANT_CHANNEL_ID,
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri(),
                    largeIcon = largeIcon,
                    pendingIntent = pendingIntent,
                    style = NotificationCompat.BigPictureStyle()
                        .bigLargeIcon(largeIcon)
                        .bigPicture(bigPicture)
                )

                onNotificationShowed(richNotificationId)
            }
        }
    }

    /**
     * Deeplink notifications always open their deeplink, which for this subtype is passed on
     * without a null check.
     */
    private fun showDeeplinkNotification(
        notification: Notification.Deeplink,
        onNotificationShowed: (notificationId: Int) -> Unit
    ) {
        val deeplinkNotificationId = showSystemNotification(
            channelId = IMPORTANT_CHANNEL_ID,
            title = notification.title,
            text = notification.text,
            soundUri = notification.getSoundUri(),
            pendingIntent = notificationNavigator.createOpenDeeplinkPendingIntent(
                deeplink = notification.deeplink,
                payload = notification.payload
            ),
            style = createBigTextStyle(notification.text)
        )

        onNotificationShowed(deeplinkNotificationId)
    }

    /**
     * Builds and posts one notification, then returns the id it was posted under. Every show path
     * goes through here, so the defaults apply unless a caller overrides them.
     */
    private fun showSystemNotification(
        channelId: String,
        title: String,
        text: String?,
        soundUri: Uri?,
        @DrawableRes
        iconResId: Int = R.drawable.ic_notification,
        largeIcon: Bitmap? = null,
        pendingIntent: PendingIntent? = null,
        deleteIntent: PendingIntent? = null,
        visibility: Int = NotificationCompat.VISIBILITY_PRIVATE,
        style: NotificationCompat.Style? = null
    ): Int {
        // PRIORITY_HIGH and setSound only matter below Android O; from O the channel's importance
        // and sound are used instead.
        val notification = NotificationCompat.Builder(context, channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(iconResId)
            .setLargeIcon(largeIcon)
            .setStyle(style)
            .setVibrate(longArrayOf())
            .setSound(soundUri ?: defaultSoundUri)
            .setVisibility(visibility)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(deleteIntent)
            .setAutoCancel(true)
            .build()

        // The id is read before incrementing, so this call posts under n and the next call gets n
        // + 1. Posting reuses no ids until the counter wraps.
        val currentNotificationId = notificationId
        this.notificationId++

        notificationManagerCompat.notify(currentNotificationId, notification)

        return currentNotificationId
    }

    /**
     * A null text gives a style with no expanded text.
     */
    private fun createBigTextStyle(text: String?): NotificationCompat.BigTextStyle {
        return NotificationCompat.BigTextStyle()
            .bigText(text)
    }

    /**
     * Builds a high-importance channel that plays the default sound, shows no launcher badge and
     * does not vibrate.
     */
    private fun createChannel(
        id: String,
        channelName: CharSequence,
        channelDescription: String,
        audioAttributes: AudioAttributes
    ): NotificationChannel {
        return NotificationChannel(
            id,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = channelDescription
            // The channel sound is fixed once the channel is first created, so later changes to
            // defaultSoundUri do not reach existing installs.
            setSound(defaultSoundUri, audioAttributes)
            setShowBadge(false)
            enableVibration(false)
        }
    }

    /**
     * Loads a URL into a bitmap sized width by height in pixels and hands it to the callback,
     * which Glide invokes on the main thread.
     */
    private fun loadBitmap(
        width: Int,
        height: Int,
        imageUrl: String?,
        onResourceReady: (bitmap: Bitmap) -> Unit
    ) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onResourceReady(resource)
                }

                // Nothing is released when Glide clears the target; the bitmap has already been
                // handed to onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // NONE
                }
            })
    }

    /**
     * Maps the notification's sound name to a raw resource URI; a null name gives null, so
     * showSystemNotification uses the default sound.
     */
    private fun Notification.getSoundUri(): Uri? {
        return sound?.let { context.getRawResourceByName(it) }
    }

    private companion object {

        /**
         * Channel ids are stored by the system. Renaming one creates a new channel and leaves the
         * old one in the app's settings.
         */
        const val CHAT_CHANNEL_ID = "ToYouChatChannelNew"
        const val IMPORTANT_CHANNEL_ID = "ToYouImportantChannelNew"

        // Regular notification sizes for big picture
        const val BIG_PICTURE_WIDTH_DP = 512f
        /**
         * Used with BIG_PICTURE_WIDTH_DP to size the full image requested for rich notifications.
         */
        const val BIG_PICTURE_HEIGHT_DP = 256f // 32:16;

        // Size for large icon
        const val LARGE_ICON_SIZE_DP = 64f
    }
}
