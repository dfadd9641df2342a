/*
 * Turns the app's own notification objects into Android system notifications. show() drops any
 * notification with a blank title. It then routes the rest by subtype, and user tasks by a
 * first-match chain over their task data, to a handler that picks a channel, a tap PendingIntent
 * from the navigator and a big-text or big-picture style. Each handler ends in postNotification,
 * which takes a fresh id, posts through NotificationManagerCompat and returns that id, and most
 * handlers pass the id to the caller's callback. Image notifications with a picture first load two
 * bitmaps with Glide in a new coroutine, so their callback runs after show() has returned.
 */
package app.notification3

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.callbacks4.ServiceProvider
import app.card.dpToPx
import app.card.getRawResourceUri
import app.deeplink.DeepLinkParams
import logging.Logger
import app.navigation4.NotificationIntents
import app.navigation4.UriSource
import app.push4.AppNotification
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.ContextProvider
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.notification.Image
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreui.model.notifications.SystemNotificationDismissedReceiver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Keeps no mutable state apart from the lazily resolved default sound URI. Everything else comes
 * from the injected collaborators, and every post goes through postNotification, so channel, id
 * and builder settings are set in one place.
 */
internal class NotificationPresenter(
    private val navigator: NotificationIntents,
    private val notificationManager: NotificationManagerCompat,
    private val resourcesProvider: UriSource,
    private val idProvider: NotificationIdManager,
    private val contextManager: ContextProvider,
    private val resourceManager: StringResolver,
    private val dispatchersProvider: ServiceProvider,
) {

    /**
     * Resolved once, on the first post whose sound is null, and reused after that. NONE mode adds
     * no locking, so the value is meant to be read from whichever thread is posting at the time.
     */
    private val defaultIconUri: Uri by lazy(LazyThreadSafetyMode.NONE) {
        resourcesProvider.getUri()
    }

    /**
     * Bridges Glide's callback API into a suspend call. The coroutine stays suspended until Glide
     * reports success or failure, and the CustomTarget size asks Glide to decode the bitmap at the
     * given width and height.
     */
    private suspend fun loadBitmap(previewWidth: Int, previewHeight: Int, url: String): Bitmap =
        suspendCoroutine { coroutine ->
            Glide.with(contextManager.getContext())
                .asBitmap()
                .load(url)
                .into(
                    object : CustomTarget<Bitmap>(previewWidth, previewHeight) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            // Resumes the coroutine with the decoded bitmap; this is the only
                            // success path out of loadBitmap.
                            coroutine.resume(resource)
                        }

                        // Left empty because the bitmap is handed straight to the notification
                        // builder and is not held by this target.
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        // Failure is logged and then turned into an exception.
                        // sendPictureNotification wraps each call in runCatching, so a failed load
                        // becomes a null bitmap rather than a crash.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Logger.sink.error("Failed to load image $url.")
                            coroutine.resumeWithException(IllegalStateException("Failed to load image $url."))
                        }
                    },
                )
        }

    /**
     * Wraps a notification payload map into the DeepLinkParams the navigator's intent factories
     * take. It is equivalent to the inline builder calls used in showImportantNotification and
     * deepLinkUserTask.
     */
    private fun Map<String, String>.toLaunchParams(): DeepLinkParams {
        return DeepLinkParams.Builder().setParams(this).build()
    }

    // Sound of the notification, taken from the raw resources when one is named.
    private fun AppNotification.imageUri(): Uri? {
        return sound?.let { contextManager.getContext().getRawResourceUri(it) }
    }

    /**
     * Posts an image notification once both of its bitmaps have been fetched or have failed.
     * Because the work runs in a launched coroutine, the function returns at once and the id
     * reaches the callback later.
     */
    private fun sendPictureNotification(
        image: Image,
        notification: AppNotification.ImageNotification,
        intent: PendingIntent,
        function: (Int) -> Unit,
    ) {

        // A new scope is built on the dispatcher from getSettingsService() for each picture
        // notification, and the launched job is not kept or cancelled here.
        CoroutineScope(dispatchersProvider.getSettingsService()).launch {
            // The preview is requested as a 64 dp square and used as the large icon. Its dp value
            // is converted through dpToPx and truncated with toInt().
            val iconDeferred = async {
                val previewIconSize = contextManager.getContext().dpToPx(64f).toInt()

                runCatching { loadBitmap(previewIconSize, previewIconSize, image.previewUrl) }.getOrNull()
            }

            // The expanded picture is requested at 512 by 256 dp, a 2:1 width to height ratio. It
            // runs concurrently with the preview load.
            val imageDeferred = async {
                val imageIconWidth = contextManager.getContext().dpToPx(512f).toInt()
                val imageIconHeight = contextManager.getContext().dpToPx(256f).toInt()

                runCatching { loadBitmap(imageIconWidth, imageIconHeight, image.url) }.getOrNull()
            }

            // awaitAll returns results in argument order, so index 0 is always the preview and
            // index 1 the full picture; either can be null after a failed load.
            val loadedBitmaps = awaitAll(iconDeferred, imageDeferred)

            val previewBitmap = loadedBitmaps[0]

            val imageBitmap = loadedBitmaps[1]
            // The preview is set as the large icon even when only it loaded. The big-picture style
            // needs both bitmaps: if only the preview loaded, the notification falls back to big
            // text but keeps its icon, and if neither loaded it has neither.
            val id = postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = intent,
                bitmap = previewBitmap,
                style = if (previewBitmap != null && imageBitmap != null) {
                    bigPictureStyle(
                        previewBitmap = previewBitmap,
                        imageBitmap = imageBitmap,
                    )
                } else {
                    bigTextStyle(notification.text)
                },
            )
            // Called only after notify has returned, so the caller receives an id that is already
            // posted.
            function(id)
        }
    }

    /**
     * Chat notifications always open the chat screen with the payload as launch params. They get a
     * dismissal intent only when a message id is present.
     */
    private fun showChatNotification(notification: AppNotification.ConversationNotification, onNotificationShowed: (Int) -> Unit) {
        val chatId = notification.chatId
        val messageId = notification.messageId
        // With no message id, deleteIntent stays null and swiping the notification away sends no
        // broadcast.
        val deleteIntent = if (messageId != null) {
            val intent = SystemNotificationDismissedReceiver.createIntent(contextManager.getContext(), chatId, messageId)
            // The message id converted with toInt() is the request code. Android treats
            // PendingIntents with equal intents and equal request codes as one, so distinct codes
            // keep the dismissals of different messages apart.
            PendingIntent.getBroadcast(
                contextManager.getContext(),
                messageId.toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        } else {
            null
        }
        onNotificationShowed(
            postNotification(
                channelId = "ToYouChatChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createChatIntent(notification.chatId, notification.payload.toLaunchParams()),
                deleteIntent = deleteIntent,
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * Sound notifications always open their link through createLinkIntent with the payload as
     * launch params, using big text and the important channel.
     */
    private fun showImportantNotification(notification: AppNotification.SoundNotification, onNotificationShowed: (Int) -> Unit) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createLinkIntent(
                    notification.link,
                    DeepLinkParams.Builder().setParams(notification.payload).build(),
                ),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * The tap target is chosen by priority: a chat id wins over a link, and with neither the
     * settings screen opens. For example, a notification with both a chatId and a link opens the
     * chat.
     */
    private fun showLinkNotification(notification: AppNotification.ImageNotification, onNotificationShowed: (Int) -> Unit) {
        val intent = if (notification.chatId != null) {
            navigator.createChatIntent(notification.chatId!!, notification.payload.toLaunchParams())
        } else if (notification.link != null) {
            navigator.createLinkIntent(notification.link!!, notification.payload.toLaunchParams())
        } else {
            navigator.createSettingsIntent(deepLinkParams = notification.payload.toLaunchParams())
        }
        val image = notification.image
        // Without an image the notification is posted synchronously. With one, posting moves to
        // the coroutine in sendPictureNotification and the same intent is reused there.
        if (image == null) {
            onNotificationShowed(
                postNotification(
                    channelId = "ToYouImportantChannelNew",
                    title = notification.title,
                    text = notification.text,
                    uri = notification.imageUri(),
                    intent = intent,
                    style = bigTextStyle(notification.text),
                ),
            )
        } else {
            sendPictureNotification(image, notification, intent, onNotificationShowed)
        }
    }

    /**
     * Used for every non-discardable task, whatever its data type. It opens settings and does not
     * report the posted id.
     */
    private fun notDiscardableUserTask(notification: AppNotification.UserTaskNotification) {
        postNotification(
            channelId = "ToYouImportantChannelNew",
            title = notification.title,
            text = notification.text,
            uri = notification.imageUri(),
            style = bigTextStyle(notification.text),
            intent = navigator.createSettingsIntent(deepLinkParams = notification.payload.toLaunchParams()),
        )
    }

    /**
     * On success the notification's own title is shown. On failure the data message becomes the
     * title, and an empty string when that message is null, even though show() only checked that
     * notification.title is not blank.
     */
    private fun cardWasAddedUserTask(data: UserTaskData.CardWasAdded, notification: AppNotification.UserTaskNotification) {
        postNotification(
            channelId = "ToYouImportantChannelNew",
            title = if (data.isSuccess) {
                notification.title
            } else {
                data.message ?: ""
            },
            text = notification.text,
            uri = notification.imageUri(),
            style = bigTextStyle(notification.text),
            intent = navigator.createSettingsIntent(deepLinkParams = notification.payload.toLaunchParams()),
        )
    }

    /**
     * Both title and text come from string resources instead of the notification, and the
     * payment-failed drawable replaces the default small icon. The tap opens the tracking screen.
     */
    private fun paymentFailedUserTask(notification: AppNotification.UserTaskNotification) {
        // Kept in a local because the same string feeds both the collapsed text and the big-text
        // style.
        val text = resourceManager.getString(resId = ResourceIds.error_add_card)
        postNotification(
            channelId = "ToYouImportantChannelNew",
            title = resourceManager.getString(resId = ResourceIds.payment_failed_title),
            text = text,
            uri = notification.imageUri(),
            style = bigTextStyle(text),
            iconRes = DrawableIds.ic_payment_failed,
            intent = navigator.createTrackingIntent(deepLinkParams = notification.payload.toLaunchParams()),
        )
    }

    /**
     * Opens the payment screen for the order id carried in the task data, with the payload as
     * launch params.
     */
    private fun paymentStatusChangedUserTask(data: UserTaskData.OrderStatusChanged, notification: AppNotification.UserTaskNotification) {
        postNotification(
            channelId = "ToYouImportantChannelNew",
            title = notification.title,
            text = notification.text,
            uri = notification.imageUri(),
            style = bigTextStyle(notification.text),
            intent = navigator.createPaymentIntent(
                orderId = data.orderId,
                deepLinkParams = notification.payload.toLaunchParams(),
            ),
        )
    }

    /**
     * Like the order-status handler: it opens the payment screen for the order in the data with
     * the payload as launch params.
     */
    private fun repOnTheWay(data: UserTaskData.RepOnTheWayToDropOff, notification: AppNotification.UserTaskNotification) {
        postNotification(
            channelId = "ToYouImportantChannelNew",
            title = notification.title,
            text = notification.text,
            uri = notification.imageUri(),
            style = bigTextStyle(notification.text),
            intent = navigator.createPaymentIntent(
                orderId = data.orderId,
                deepLinkParams = notification.payload.toLaunchParams(),
            ),
        )
    }

    /**
     * No intent is passed, so the notification is posted with a null content intent.
     */
    private fun paymentSuccessfulUserTask(notification: AppNotification.UserTaskNotification) {
        postNotification(
            channelId = "ToYouImportantChannelNew",
            title = notification.title,
            text = notification.text,
            uri = notification.imageUri(),
            style = bigTextStyle(notification.text),
        )
    }

    /**
     * Opens the home screen with the payload as launch params and reports the posted id.
     */
    private fun balanceChangedUserTask(notification: AppNotification.UserTaskNotification, onNotificationShowed: (Int) -> Unit) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createHomeIntent(deepLinkParams = notification.payload.toLaunchParams()),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * Opens the payment screen for the data's order id and reports the posted id.
     */
    private fun paymentForPayNowAppeared(
        data: UserTaskData.PaymentForPayNowAppeared,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createPaymentIntent(
                    orderId = data.orderId,
                    deepLinkParams = notification.payload.toLaunchParams(),
                ),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * The top-up request id is passed as the bill intent's orderId, and the failure reason as its
     * status.
     */
    private fun topUpPaymentFailedUserTask(
        data: UserTaskData.TopUpPaymentFailed,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createBillIntent(
                    orderId = data.topUpRequestId,
                    status = data.failedReason,
                ),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * All four wallet values from the task data go into the amount intent, so the target screen
     * gets the top-up id, old and new balances and their difference.
     */
    private fun topUpPaymentSuccessUserTask(
        data: UserTaskData.TopUpPaymentSuccess,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createAmountIntent(
                    topUpRequestId = data.topUpRequestId,
                    oldWalletBalance = data.oldWalletBalance,
                    newWalletBalance = data.newWalletBalance,
                    walletBalanceDifference = data.walletBalanceDifference,
                ),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * The subscription id, the payment request id and the failure reason are passed to
     * createPromoIntent, the first two by position.
     */
    private fun subscriptionPaymentFailedUserTask(
        data: UserTaskData.SubscriptionPaymentFailed,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createPromoIntent(
                    data.subscriptionId,
                    data.paymentRequestId,
                    status = data.failedReason,
                ),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * Opens the payment screen for the order id in the pay-now data, with the payload as launch
     * params.
     */
    private fun subscriptionPaymentForForPayNowRequired(
        data: UserTaskData.PaymentForPayNowRequired,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createPaymentIntent(
                    orderId = data.orderId,
                    deepLinkParams = notification.payload.toLaunchParams(),
                ),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * Opens the screen from createDeepLinkIntent for the paid subscription; the payload is not
     * passed on.
     */
    private fun subscriptionPaymentSuccessUserTask(
        data: UserTaskData.SubscriptionPaymentSuccess,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createDeepLinkIntent(
                    subscriptionId = data.subscriptionId,
                ),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * Uses the new subscription id from the upgrade data, not the previous one, to build the
     * target intent.
     */
    private fun subscriptionUpgradeSuccessUserTask(
        data: UserTaskData.SubscriptionUpgradeSuccess,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createScreenIntent(
                    subscriptionId = data.newSubscriptionId,
                ),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * The intent is built by the caller from the subscription id, so this handler only posts and
     * reports the id.
     */
    private fun userTaskSubscriptionAutoProlongationPaymentFailed(
        intent: PendingIntent,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = intent,
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * Same shape as the auto-prolongation handler: the caller supplies the subscription intent.
     */
    private fun userTaskSubscriptionProlongationRequiredForce(
        intent: PendingIntent,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = intent,
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * Serves both loyalty withdraw failure and success data and opens settings with the payload as
     * launch params.
     */
    private fun loyaltyPointsWithdrawError(notification: AppNotification.UserTaskNotification, onNotificationShowed: (Int) -> Unit) {
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = navigator.createSettingsIntent(deepLinkParams = notification.payload.toLaunchParams()),
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * When expanded, the preview is shown as the large icon and the full picture below the text.
     */
    fun bigPictureStyle(previewBitmap: Bitmap, imageBitmap: Bitmap): NotificationCompat.BigPictureStyle {
        return NotificationCompat.BigPictureStyle().bigLargeIcon(previewBitmap).bigPicture(imageBitmap)
    }

    /**
     * Lets the full text show when the notification is expanded instead of being cut to one line.
     */
    fun bigTextStyle(text: String): NotificationCompat.BigTextStyle {
        return NotificationCompat.BigTextStyle().bigText(text)
    }

    /**
     * Removes every notification this app has posted, not only those posted through this class.
     */
    fun cancelAll() {
        notificationManager.cancelAll()
    }

    /**
     * Takes an id as returned by postNotification or passed to a show() callback.
     */
    fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    /**
     * Entry point. The callback receives the posted id, synchronously for most types and later for
     * picture notifications. No callback is made when a notification is rejected, or when the
     * handler it reaches does not report one.
     */
    fun show(notification: AppNotification, onNotificationShowed: (Int) -> Unit) {
        with(notification) {
            // isBlank also rejects whitespace-only titles, so a title of "  " is logged and
            // skipped.
            if (title.isBlank()) {
                Logger.sink.warn("Can not show notification without title: $notification")
                return
            }
            // Any subtype not listed here makes error() throw IllegalStateException to the caller.
            when (this) {
                is AppNotification.ConversationNotification -> showChatNotification(this, onNotificationShowed)
                is AppNotification.UserTaskNotification -> showUserTaskNotification(this, onNotificationShowed)
                is AppNotification.ImageNotification -> showLinkNotification(this, onNotificationShowed)
                is AppNotification.SoundNotification -> showImportantNotification(this, onNotificationShowed)
                else -> error("Unexpected notification $notification")
            }
        }
    }

    /**
     * Builds and posts one notification and returns its id. On Android 8 and later the channel's
     * own settings decide sound, vibration and importance, so the sound, vibration and priority
     * set here take effect only on older versions.
     */
    fun postNotification(
        channelId: String,
        title: String,
        text: String,
        uri: Uri?,
        iconRes: Int = DrawableIds.ic_notification,
        bitmap: Bitmap? = null,
        intent: PendingIntent? = null,
        deleteIntent: PendingIntent? = null,
        priority: Int = NotificationCompat.PRIORITY_DEFAULT,
        style: NotificationCompat.Style? = null,
    ): Int {
        // A new id is taken for each post, so posts never replace one another unless the id
        // manager hands out an id that is still showing.
        val notificationId = idProvider.getSystemNotificationId()
        // Falls back to the default URI when the notification names no sound, so setSound never
        // receives null.
        val uri = uri ?: defaultIconUri
        // setAutoCancel removes the notification when it is tapped. The empty vibration array
        // means no vibration pattern is supplied.
        notificationManager.notify(
            notificationId,
            NotificationCompat
                .Builder(contextManager.getContext(), channelId)
                .setNumber(1)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(iconRes)
                .setLargeIcon(bitmap)
                .setStyle(style)
                .setVibrate(longArrayOf())
                .setSound(uri)
                .setPriority(priority)
                .setContentIntent(intent)
                .setDeleteIntent(deleteIntent)
                .setAutoCancel(true)
                .build(),
        )
        // Returning the id lets callers cancel this exact notification later through cancel(id).
        return notificationId
    }

    /**
     * Reached only from the hasOrderId() branch of showUserTaskNotification, and always opens the
     * payment screen for that order.
     */
    private fun deepLinkUserTask(
        data: UserTaskData,
        notification: AppNotification.UserTaskNotification,
        onNotificationShowed: (Int) -> Unit,
    ) {
        // If findOrderId() still returns null, the !! operator throws a NullPointerException
        // before anything is posted.
        val intent = navigator.createPaymentIntent(
            orderId = data.findOrderId()!!,
            deepLinkParams = DeepLinkParams.Builder().setParams(notification.payload).build(),
        )
        onNotificationShowed(
            postNotification(
                channelId = "ToYouImportantChannelNew",
                title = notification.title,
                text = notification.text,
                uri = notification.imageUri(),
                intent = intent,
                style = bigTextStyle(notification.text),
            ),
        )
    }

    /**
     * Chooses a handler for a user task from its discardable flag and its data type.
     */
    private fun showUserTaskNotification(notification: AppNotification.UserTaskNotification, onNotificationShowed: (Int) -> Unit) {
        val userTask = notification.userTask
        val data = userTask.data

        // The first matching branch wins and there is no else. For data that matches none of the
        // branches, nothing is posted and the callback is not called.
        when {
            // Checked before any data type, so a non-discardable task always goes to the settings
            // handler, even when it carries card, payment or order data.
            userTask.isDiscardable.not() -> {
                notDiscardableUserTask(notification)
            }

            data is UserTaskData.CardWasAdded -> cardWasAddedUserTask(data, notification)

            data is UserTaskData.PaymentFailed -> {
                paymentFailedUserTask(notification)
            }

            data is UserTaskData.OrderStatusChanged -> {
                paymentStatusChangedUserTask(data, notification)
            }

            data is UserTaskData.RepOnTheWayToDropOff -> {
                repOnTheWay(data, notification)
            }

            // Sits after the card, payment-failed, order-status and rep-on-the-way checks, so
            // those types keep their own handlers. Every type listed below it goes to
            // deepLinkUserTask whenever hasOrderId() is true for its data.
            data.hasOrderId() -> deepLinkUserTask(data, notification, onNotificationShowed)

            data is UserTaskData.PaymentSuccessful -> {
                paymentSuccessfulUserTask(notification)
            }

            data is UserTaskData.ClientBalanceChanged -> balanceChangedUserTask(notification, onNotificationShowed)

            data is UserTaskData.PaymentForPayNowRequired -> subscriptionPaymentForForPayNowRequired(data, notification, onNotificationShowed)

            data is UserTaskData.PaymentForPayNowAppeared -> paymentForPayNowAppeared(data, notification, onNotificationShowed)

            data is UserTaskData.TopUpPaymentSuccess -> topUpPaymentSuccessUserTask(data, notification, onNotificationShowed)

            data is UserTaskData.TopUpPaymentFailed -> topUpPaymentFailedUserTask(data, notification, onNotificationShowed)

            data is UserTaskData.SubscriptionPaymentSuccess -> subscriptionPaymentSuccessUserTask(data, notification, onNotificationShowed)

            data is UserTaskData.SubscriptionPaymentFailed -> subscriptionPaymentFailedUserTask(data, notification, onNotificationShowed)

            data is UserTaskData.SubscriptionUpgradeSuccess -> subscriptionUpgradeSuccessUserTask(data, notification, onNotificationShowed)

            // The subscription intent is built here from the data's subscription id, before the
            // handler runs.
            data is UserTaskData.SubscriptionAutoProlongationPaymentFailed -> userTaskSubscriptionAutoProlongationPaymentFailed(
                intent = navigator.createSubscriptionIntent(data.subscriptionId),
                notification,
                onNotificationShowed,
            )

            data is UserTaskData.SubscriptionProlongationRequiredForce -> userTaskSubscriptionProlongationRequiredForce(
                intent = navigator.createSubscriptionIntent(data.subscriptionId),
                notification,
                onNotificationShowed,
            )

            // Two data types share one handler, so withdraw success and failure produce the same
            // settings notification.
            data is UserTaskData.LoyaltyPointsWithdrawFailed || data is UserTaskData.LoyaltyPointsWithdrawSuccess -> loyaltyPointsWithdrawError(
                notification,
                onNotificationShowed,
            )
        }
    }

    companion object
}
