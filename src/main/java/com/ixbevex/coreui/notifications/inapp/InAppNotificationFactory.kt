/*
 * Builds the in-app notification view for a Notification, picking colours, icon, sound and a click
 * PendingIntent by the notification's kind and, for tasks, by the type of its UserTaskData.
 * Callers check isNotificationSupported before calling create, because create throws for any
 * notification it cannot render; both methods accept the same set of task data types, so a new
 * type must be added to both. Views come from two pools, one for plain views and one for driver
 * views, and each view goes back to its own pool when it reports that it was released. A click
 * sends a PendingIntent built by NotificationNavigator, and most kinds fall back to the bundled
 * bell sound when the notification names no sound.
 */
package com.ixbevex.coreui.notifications.inapp

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreui.R
import com.ixbevex.coreui.notifications.NotificationNavigator
import com.ixbevex.coreui.notifications.inapp.view.DriverInAppNotificationView
import com.ixbevex.coreui.notifications.inapp.view.InAppNotificationView
import com.ixbevex.coreui.notifications.inapp.view.MainInAppNotificationView
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.Pool
import com.ixbevex.coreui.utils.extensions.getRawResourceByName
import com.ixbevex.coreui.utils.extensions.getResourceUri
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Application-scoped, so the two view pools and the lazily resolved bell URI are shared by every
 * caller for the life of that scope.
 */
@ApplicationScope
class InAppNotificationFactory @Inject constructor(
    private val notificationNavigator: NotificationNavigator,
    private val contextManager: ContextManager,
    private val resourceManager: ResourceManager,
    private val uiLocalizator: UiLocalizator,
) {

    /**
     * Read from ContextManager on every access rather than stored, so each newly built pooled view
     * and each resource lookup uses whatever context the manager holds at that moment.
     */
    private val context: Context
        get() = contextManager.context

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads.
     * The URI is resolved on the first view that falls back to the bell, not when the factory is
     * constructed.
     */
    private val defaultSoundUri: Uri by lazy(LazyThreadSafetyMode.NONE) {
        context.getResourceUri(R.raw.bell)
    }
    /**
     * The elementProvider lambda builds a fresh MainInAppNotificationView whenever the pool has to
     * supply a new element.
     */
    private val notificationViewPool = Pool(elementProvider = {
        MainInAppNotificationView(context).apply {
            // Each newly built view gets its own id from View.generateViewId, so no two views
            // created here share an id.
            id = View.generateViewId()
        }
    })
    /**
     * Driver views are a different view type, so they have a separate pool and are released back
     * only to it.
     */
    private val driverNotificationViewPool = Pool(elementProvider = {
        DriverInAppNotificationView(context).apply {
            id = View.generateViewId()
        }
    })

    /**
     * The blank-title check runs before any type check, so a Text notification with title "  "
     * still throws. Any type not listed, or any task data that createTaskNotificationView does not
     * handle, ends in IllegalStateException.
     */
    fun create(notification: Notification): InAppNotificationView = when {
        notification.title.isBlank() -> unsupportedNotificationError()
        notification is Notification.Text -> createTextNotificationView(notification)
        notification is Notification.Error -> createErrorNotificationView(notification)
        notification is Notification.Chat -> createChatNotificationView(notification)
        notification is Notification.Task -> createTaskNotificationView(notification)
        notification is Notification.Deeplink -> createDeeplinkNotificationView(notification)
        else -> unsupportedNotificationError()
    }

    /**
     * Returns true for the same cases in which create builds a view instead of throwing. A blank
     * title is rejected first here as well.
     */
    fun isNotificationSupported(notification: Notification): Boolean = when {
        notification.title.isBlank() -> false
        notification is Notification.Text -> true
        notification is Notification.Error -> true
        notification is Notification.Chat -> true
        notification is Notification.Deeplink -> true
        // A task that is not discardable is supported whatever its data is. Otherwise the type of
        // its data decides.
        notification is Notification.Task -> notification.userTask.let { userTask ->
            val taskData = userTask.data
            when {
                !userTask.discardable -> true
                taskData is UserTaskData.CardWasAdded -> true
                taskData is UserTaskData.PaymentFailed -> true
                taskData is UserTaskData.OrderStatusChanged -> true
                taskData is UserTaskData.ClientBalanceChanged -> true
                taskData is UserTaskData.PaymentSuccessful -> true
                taskData is UserTaskData.PaymentForPayNowRequired -> true
                taskData is UserTaskData.PaymentForPayNowAppeared -> true
                taskData is UserTaskData.SubscriptionPaymentSuccess -> true
                taskData is UserTaskData.SubscriptionPaymentFailed -> true
                taskData is UserTaskData.SubscriptionAutoProlongationPaymentFailed -> true
                taskData is UserTaskData.SubscriptionProlongationRequiredForce -> true
                taskData is UserTaskData.SubscriptionUpgradeSuccess -> true
                taskData is UserTaskData.TopUpPaymentSuccess -> true
                taskData is UserTaskData.TopUpPaymentFailed -> true
                // Order-related data types not named above are supported only when hasOrderId()
                // reports an order id.
                taskData.hasOrderId() -> true
                else -> false
            }
        }
        else -> false
    }

    /**
     * Only the accent type changes the palette. Text notifications get no sound and no click
     * action, because neither is passed on.
     */
    private fun createTextNotificationView(
        notification: Notification.Text,
    ): InAppNotificationView {
        // Declared without values so that every branch of the when below must assign all four
        // before they are used.
        val backgroundColorResId: Int
        val textColorResId: Int
        val iconResId: Int?
        val iconTintResId: Int?
        when (notification.accentType) {
            // Both coloured accents (CERULEAN here, DE_YORK below) put yang text and an untinted
            // check icon on a coloured background.
            Notification.AccentType.CERULEAN -> {
                backgroundColorResId = R.color.cerulean
                textColorResId = R.color.yang
                iconResId = R.drawable.ic_check_in_circle
                iconTintResId = null
            }
            Notification.AccentType.DE_YORK -> {
                backgroundColorResId = R.color.de_york
                textColorResId = R.color.yang
                iconResId = R.drawable.ic_check_in_circle
                iconTintResId = null
            }
            // ATTENTION and INFO keep the light yang background and dark text and show a round
            // icon tinted carnation or cerulean.
            Notification.AccentType.ATTENTION -> {
                backgroundColorResId = R.color.yang
                textColorResId = R.color.mine_shaft
                iconResId = R.drawable.ic_attention_round
                iconTintResId = R.color.carnation
            }
            Notification.AccentType.INFO -> {
                backgroundColorResId = R.color.yang
                textColorResId = R.color.mine_shaft
                iconResId = R.drawable.ic_info_round
                iconTintResId = R.color.cerulean
            }
            else -> {
                backgroundColorResId = R.color.yang
                textColorResId = R.color.mine_shaft
                iconResId = null
                iconTintResId = null
            }
        }
        return getNotificationView(
            title = notification.title,
            text = notification.text,
            iconResId = iconResId,
            iconTintResId = iconTintResId,
            backgroundColorResId = backgroundColorResId,
            textColorResId = textColorResId,
        )
    }

    /**
     * Only the title is shown, in the carnation error palette, with no text, no sound and no click
     * action.
     */
    private fun createErrorNotificationView(notification: Notification.Error): InAppNotificationView {
        return getNotificationView(
            title = notification.title,
            iconResId = R.drawable.ic_warning,
            backgroundColorResId = R.color.carnation,
            textColorResId = R.color.yang,
        )
    }

    /**
     * Tapping opens the conversation identified by conversationId, and the payload is passed
     * along.
     */
    private fun createChatNotificationView(notification: Notification.Chat): InAppNotificationView {
        return getNotificationView(
            title = notification.title,
            text = notification.text,
            soundUri = notification.getSoundUri() ?: defaultSoundUri,
            pendingIntent = notificationNavigator.createOpenConversationPendingIntent(
                notification.conversationId,
                notification.payload,
            )
        )
    }

    /**
     * Branch order matters because the first match wins. For example, a task that is not
     * discardable always opens the main screen, whatever its data type.
     */
    private fun createTaskNotificationView(notification: Notification.Task): InAppNotificationView =
        notification.userTask.let { userTask ->
            val taskData = userTask.data
            when {
                !userTask.discardable -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenMainScreenPendingIntent(
                        notification.payload
                    )
                )
                // On success the notification's own title and text are shown. On failure, the
                // data's message becomes the title (empty if it is null) and the carnation error
                // palette is used.
                taskData is UserTaskData.CardWasAdded -> if (taskData.success) {
                    getNotificationView(
                        title = notification.title,
                        text = notification.text,
                        soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    )
                } else {
                    getNotificationView(
                        title = taskData.message.orEmpty(),
                        soundUri = notification.getSoundUri() ?: defaultSoundUri,
                        iconResId = R.drawable.ic_warning,
                        backgroundColorResId = R.color.carnation,
                        textColorResId = R.color.yang,
                    )
                }
                // Title and text come from fixed string resources, so the notification's own title
                // and text are ignored. Sound has no bell fallback, so there is no sound when the
                // notification names none. Tapping opens the orders screen.
                taskData is UserTaskData.PaymentFailed -> getNotificationView(
                    title = resourceManager
                        .getString(R.string.common_general_order_preauthorisation_failed_title),
                    text = resourceManager
                        .getString(R.string.common_general_order_preauthorisation_failed_message),
                    soundUri = notification.getSoundUri(),
                    iconResId = R.drawable.ic_warning,
                    backgroundColorResId = R.color.carnation,
                    textColorResId = R.color.yang,
                    titleColorResId = R.color.yang,
                    pendingIntent = notificationNavigator
                        .createOpenOrdersPendingIntent(notification.payload),
                )
                // This branch comes before the order-id branch, so OrderStatusChanged never
                // reaches it, and its view gets no click action.
                taskData is UserTaskData.OrderStatusChanged -> {
                    getNotificationView(
                        title = notification.title,
                        text = notification.text,
                        soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    )
                }
                // This branch also comes before PaymentSuccessful and the later payment and
                // subscription branches, so any of those data types that reports an order id is
                // shown as an order notification instead.
                taskData.hasOrderId() -> {
                    val changedOrderDriver = taskData.findDriver()
                    // The !! relies on hasOrderId() being true only when findOrderId() returns a
                    // value. Otherwise this throws a NullPointerException.
                    val orderId = taskData.findOrderId()!!
                    val pendingIntent = notificationNavigator.createOpenOrderPendingIntent(
                        orderId,
                        notification.payload,
                    )
                    // When no driver is attached, a plain view is shown that opens the order.
                    if (changedOrderDriver == null) {
                        getNotificationView(
                            title = notification.title,
                            text = notification.text,
                            soundUri = notification.getSoundUri() ?: defaultSoundUri,
                            pendingIntent = pendingIntent,
                        )
                    } else {
                        // Only these four data types get a driver-specific title, formatted with
                        // the driver's name. Any other type yields null, which becomes an empty
                        // title below.
                        val title = when (userTask.data) {
                            is UserTaskData.OrderAcceptedByDriver -> resourceManager.getString(
                                R.string.common_notification_accepted_by,
                                changedOrderDriver.name
                            )
                            is UserTaskData.TaxiArrived -> resourceManager.getString(
                                R.string.common_notification_taxi_at_pick_up,
                                changedOrderDriver.name
                            )
                            is UserTaskData.CourierArrivedToPickUp -> resourceManager.getString(
                                R.string.common_notifications_arrived_at_pick_up,
                                changedOrderDriver.name
                            )
                            is UserTaskData.CourierArrivedToDropOff -> resourceManager.getString(
                                R.string.common_notifications_arrived_at_drop_of,
                                changedOrderDriver.name
                            )
                            else -> null
                        }
                        // The bell fallback guarantees the non-null Uri that
                        // getDriverNotificationView requires.
                        getDriverNotificationView(
                            title = title.orEmpty(),
                            soundUri = notification.getSoundUri() ?: defaultSoundUri,
                            driver = changedOrderDriver,
                            pendingIntent = pendingIntent,
                        )
                    }
                }
                // Shows a check icon tinted de_york on the default light palette, with no click
                // action.
                taskData is UserTaskData.PaymentSuccessful -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    iconResId = R.drawable.ic_check_in_circle,
                    iconTintResId = R.color.de_york,
                )
                // Tapping opens the payment screen, and the payload is passed along.
                taskData is UserTaskData.ClientBalanceChanged -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenPaymentPendingIntent(
                        notification.payload
                    ),
                )
                // Unlike the order-id branch, this opens the order using taskData.orderId
                // directly. The next branch does the same for PaymentForPayNowAppeared.
                taskData is UserTaskData.PaymentForPayNowRequired -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenOrderPendingIntent(
                        taskData.orderId,
                        notification.payload
                    ),
                )
                taskData is UserTaskData.PaymentForPayNowAppeared -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenOrderPendingIntent(
                        taskData.orderId,
                        notification.payload
                    ),
                )
                // The top-up request id and the three wallet balance values from the data are
                // passed to the success screen. The failure branch below passes the request id and
                // the failure reason instead.
                taskData is UserTaskData.TopUpPaymentSuccess -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenTopUpPaymentSuccessIntent(
                        taskData.topUpRequestId,
                        taskData.oldWalletBalance,
                        taskData.newWalletBalance,
                        taskData.walletBalanceDifference,
                    ),
                )
                taskData is UserTaskData.TopUpPaymentFailed -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenTopUpPaymentFailIntent(
                        taskData.topUpRequestId,
                        taskData.failedReason,
                    ),
                )
                // Each subscription branch opens its own screen, built from ids taken from the
                // task data. The success and upgrade branches pass only a subscription id.
                taskData is UserTaskData.SubscriptionPaymentSuccess -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenSubscriptionPaymentSuccessIntent(
                        subscriptionId = taskData.subscriptionId,
                    ),
                )
                taskData is UserTaskData.SubscriptionPaymentFailed -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenSubscriptionPaymentFailedIntent(
                        subscriptionId = taskData.subscriptionId,
                        paymentRequestId = taskData.paymentRequestId,
                        failedReason = taskData.failedReason
                    ),
                )
                taskData is UserTaskData.SubscriptionUpgradeSuccess -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenSubscriptionUpgradeSuccessIntent(
                        newSubscriptionId = taskData.newSubscriptionId,
                    ),
                )
                // Auto-prolongation failure and forced prolongation both open the same
                // subscription screen with the subscription id.
                taskData is UserTaskData.SubscriptionAutoProlongationPaymentFailed ->
                    getNotificationView(
                        title = notification.title,
                        text = notification.text,
                        soundUri = notification.getSoundUri() ?: defaultSoundUri,
                        pendingIntent = notificationNavigator.createOpenSubscriptionIntent(
                            subscriptionId = taskData.subscriptionId,
                        ),
                    )
                taskData is UserTaskData.SubscriptionProlongationRequiredForce -> getNotificationView(
                    title = notification.title,
                    text = notification.text,
                    soundUri = notification.getSoundUri() ?: defaultSoundUri,
                    pendingIntent = notificationNavigator.createOpenSubscriptionIntent(
                        subscriptionId = taskData.subscriptionId,
                    ),
                )
                else -> unsupportedNotificationError()
            }
        }

    /**
     * Tapping opens the notification's deeplink, and the payload is passed along.
     */
    private fun createDeeplinkNotificationView(notification: Notification.Deeplink): InAppNotificationView {
        return getNotificationView(
            title = notification.title,
            text = notification.text,
            soundUri = notification.getSoundUri() ?: defaultSoundUri,
            pendingIntent = notificationNavigator.createOpenDeeplinkPendingIntent(
                deeplink = notification.deeplink,
                payload = notification.payload,
            )
        )
    }

    /**
     * The defaults give the light yang background, mine_shaft title and text, no icon, no sound
     * and no click action. Callers override only what differs.
     */
    private fun getNotificationView(
        title: String,
        text: String? = null,
        soundUri: Uri? = null,
        @ColorRes backgroundColorResId: Int = R.color.yang,
        @ColorRes titleColorResId: Int = R.color.mine_shaft,
        @ColorRes textColorResId: Int = R.color.mine_shaft,
        @DrawableRes iconResId: Int? = null,
        @ColorRes iconTintResId: Int? = null,
        pendingIntent: PendingIntent? = null,
    ): InAppNotificationView {
        // A pooled view may have shown an earlier notification, so setData is always called with
        // every display value, defaults included.
        val view = notificationViewPool.acquire()
        view.setData(
            title = title,
            text = text,
            soundUri = soundUri,
            iconResId = iconResId,
            iconTintResId = iconTintResId,
            titleColorResId = titleColorResId,
            textColorResId = textColorResId,
            backgroundColorResId = backgroundColorResId,
        )
        // When the view reports that it was released, it goes back to this pool, and a later
        // acquire may return the same instance.
        view.addOnViewReleasedListener {
            notificationViewPool.release(view)
        }
        // Passing null when there is no PendingIntent replaces any click listener left from an
        // earlier use of this pooled view.
        view.setOnClickListener(
            pendingIntent?.let {
                // The listener fires the PendingIntent with send(), which adds no extra data.
                View.OnClickListener { pendingIntent.send() }
            }
        )
        return view
    }

    private fun getDriverNotificationView(
        title: String,
        soundUri: Uri,
        driver: Driver,
        pendingIntent: PendingIntent?,
    ): InAppNotificationView {
        // Follows the same acquire, set data, release-listener and click sequence as
        // getNotificationView, but with the driver pool. uiLocalizator is passed through so the
        // view can use it to present the driver.
        val view = driverNotificationViewPool.acquire()
        view.setData(
            title = title,
            driver = driver,
            soundUri = soundUri,
            uiLocalizator = uiLocalizator,
        )
        view.addOnViewReleasedListener {
            driverNotificationViewPool.release(view)
        }
        view.setOnClickListener(
            pendingIntent?.let {
                View.OnClickListener { pendingIntent.send() }
            }
        )
        return view
    }

    /**
     * Returning Nothing lets this call stand in any when branch that must produce an
     * InAppNotificationView. error() throws IllegalStateException with this message.
     */
    private fun unsupportedNotificationError(): Nothing {
        error(
            "Unsupported notification. Please use isNotificationSupported function" +
                    "to check if it is possible to create View for notification."
        )
    }

    /**
     * Returns null when the notification names no sound. Otherwise it returns the result of
     * looking the name up as a raw resource. Callers then choose between the bell fallback and no
     * sound.
     */
    private fun Notification.getSoundUri(): Uri? {
        return sound?.let { context.getRawResourceByName(it) }
    }
}
