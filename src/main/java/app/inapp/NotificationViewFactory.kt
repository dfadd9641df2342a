/*
 * Turns app notifications into pooled swipe-card views for in-app display. Callers ask
 * isNotificationSupported first, then call buildView, which dispatches on the notification
 * subtype, and for user tasks on the task data, to a builder that picks the text, colors, icon,
 * image and click intent. Almost every card goes through createView, which takes a
 * TitleSubtitleCardView from a pool. Cards for order tasks that carry a driver go through
 * buildDriverView, which uses a second pool of DriverCardView. Each card returns to its pool when
 * it is cleared, so one factory and its pools are shared by every card it hands out.
 */
package app.inapp

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.view.View
import app.card.getRawResourceUri
import app.card.getResourceUri
import app.core.args.ObjectPool
import app.navigation4.NotificationIntents
import app.push4.AppNotification
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.ContextProvider
import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.notification.UserTaskData
import deeplink.DeepLinkParams
import ui.swipe.DriverCardView
import ui.swipe.SwipeView
import ui.swipe.TitleSubtitleCardView
import ringtone.RingtoneTypes

/**
 * Builds cards using a Context from contextManager, strings from resourceManager, date formatting
 * passed to driver cards, and click intents from notificationNavigator.
 */
class NotificationViewFactory(
    private val notificationNavigator: NotificationIntents,
    private val contextManager: ContextProvider,
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter
) {

    //region Instance Fields
    private val defaultIconUri: Uri by lazy(LazyThreadSafetyMode.NONE) {
        // Computed once on first use, without synchronization, and shared by every card that has
        // no image of its own.
        getContext().getResourceUri(RingtoneTypes.DEFAULT)
    }
    /**
     * Each new pooled card gets a generated view id, so cards shown at the same time do not clash
     * on id.
     */
    private val cardViewPool = ObjectPool { TitleSubtitleCardView(getContext()).apply { id = View.generateViewId() } }
    private val compactViewPool =
        ObjectPool { DriverCardView(getContext()).apply { id = View.generateViewId() } }

    //endregion

    //region Basic Card Builder
    fun createView(
        title: String,                          // Title text displayed in the notification
        subtitle: String? = null,               // Optional subtitle text
        uri: Uri? = null,                       // Optional URI bound to the card
        primaryColor: Int = ColorIds.defaultPrimary,                // Primary theme color
        secondaryColor: Int = ColorIds.defaultSecondary,            // Secondary theme color
        tertiaryColor: Int = ColorIds.defaultSecondary,             // Tertiary theme color
        iconRes: Int? = null,                   // Optional icon resource
        iconTint: Int? = null,                  // Optional icon tint
        intent: PendingIntent? = null           // Optional PendingIntent for on-click handling
    ): SwipeView {
        // Because the view may be a reused card, every visible field is bound again here,
        // including null subtitle, icon and tint.
        val swipeView = cardViewPool.obtain()
        swipeView.bindContent(
            title = title,
            subtitle = subtitle,
            uri = uri,
            iconRes = iconRes,
            iconTint = iconTint,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            tertiaryColor = tertiaryColor
        )
        // Returns the card to the pool once it is cleared; a card kept after that may be handed
        // out again and rebound.
        swipeView.addClearListener {
            cardViewPool.release(swipeView)
        }
        // Passing null when there is no intent removes any click handler left on a reused card
        // from its earlier use.
        swipeView.setOnClickListener(
            if (intent != null) View.OnClickListener { _ -> intent.send() } else null
        )
        return swipeView
    }
    //endregion

    fun isNotificationSupported(notification: AppNotification): Boolean {
        // A blank title rules out every type; buildView checks the same thing and throws.
        if (notification.title.isBlank()) return false
        // These answers must match the branches of buildView and buildTaskNotificationView; a
        // notification reported as supported but not handled there makes buildView throw.
        when (notification) {
            is AppNotification.ColoredNotification, is AppNotification.TextNotification,
            is AppNotification.ConversationNotification, is AppNotification.SoundNotification -> {
                return true
            }

            is AppNotification.UserTaskNotification -> {
                val userTask = notification.userTask
                val data = userTask.data
                // Order does not change the result here because every case except else returns
                // true; the case order that matters is in buildTaskNotificationView.
                val supported = when {
                    !userTask.isDiscardable -> true
                    data is UserTaskData.CardWasAdded -> true
                    data is UserTaskData.PaymentFailed -> true
                    data is UserTaskData.OrderStatusChanged -> true
                    data is UserTaskData.ClientBalanceChanged -> true
                    data is UserTaskData.PaymentSuccessful -> true
                    data is UserTaskData.PaymentForPayNowRequired -> true
                    data is UserTaskData.PaymentForPayNowAppeared -> true
                    data is UserTaskData.SubscriptionPaymentSuccess -> true
                    data is UserTaskData.SubscriptionPaymentFailed -> true
                    data is UserTaskData.SubscriptionAutoProlongationPaymentFailed -> true
                    data is UserTaskData.SubscriptionProlongationRequiredForce -> true
                    data is UserTaskData.SubscriptionUpgradeSuccess -> true
                    data is UserTaskData.TopUpPaymentSuccess -> true
                    data is UserTaskData.TopUpPaymentFailed -> true
                    data is UserTaskData.RepOnTheWayToDropOff -> true
                    // Catches any other task data that carries an order id, for example
                    // driver-arrival tasks, which are rendered as driver cards.
                    data.hasOrderId() -> true

                    else -> false
                }
                return supported
            }

            else -> return false
        }
    }

    /**
     * Throws IllegalStateException through throwUnsupported for a blank title or an unknown
     * subtype, so call isNotificationSupported first.
     */
    fun buildView(notification: AppNotification): SwipeView {
        if (notification.title.isBlank()) throwUnsupported()
        return when (notification) {
            is AppNotification.ColoredNotification -> buildStyledView(notification)

            is AppNotification.TextNotification -> buildTitleView(notification)

            is AppNotification.ConversationNotification -> buildInfoView(notification)

            is AppNotification.SoundNotification -> buildDetailView(notification)
            is AppNotification.UserTaskNotification -> buildTaskNotificationView(notification)

            else -> {
                throwUnsupported()
            }
        }
    }

    //region Driver Info View Builder
    private fun buildDriverView(
        title: String,
        uri: Uri,
        driver: Driver,
        intent: PendingIntent?
    ): SwipeView {
        // Driver cards come from their own pool and go back to it on clear, just like the cards
        // from createView.
        val swipeView = compactViewPool.obtain()
        swipeView.bindDriver(title = title, driver = driver, uri = uri, uiLocalizator = uiLocalizator)
        swipeView.addClearListener {
            compactViewPool.release(swipeView)
        }
        swipeView.setOnClickListener(
            if (intent != null) View.OnClickListener { _ -> intent.send() } else null
        )
        return swipeView
    }
    //endregion

    //region System View Factories

    private fun buildTaskNotificationView(
        notification: AppNotification.UserTaskNotification
    ): SwipeView = with(notification.userTask) {
        // Cases are tried top to bottom: a task that is not discardable always gets buildTaskView,
        // whatever its data. Types listed after data.hasOrderId(), such as PaymentSuccessful or
        // ClientBalanceChanged, reach their own case only when that check is false; otherwise they
        // are shown as order cards.
        when {
            !isDiscardable -> buildTaskView(notification)

            data is UserTaskData.CardWasAdded -> {
                // A failed card addition shows data.message as the title, or an empty title when
                // it is null, with no subtitle and an alert look; the notification's own title is
                // not used.
                if (data.isSuccess) {
                    createView(
                        notification.title,
                        notification.text,
                        resolveImageUri(notification) ?: getDefaultUri()
                    )
                } else {
                    createView(
                        data.message ?: "",
                        uri = resolveImageUri(notification) ?: getDefaultUri(),
                        primaryColor = ColorIds.alert,
                        tertiaryColor = ColorIds.defaultPrimary,
                        iconRes = DrawableIds.alertIcon,
                    )
                }
            }

            // The title and text come from string resources, not from the notification. The image
            // is not replaced by the default, so the card can have no image.
            data is UserTaskData.PaymentFailed ->
                createView(
                    title = resourceManager.getString(ResourceIds.paymentFailedTitle),
                    subtitle = resourceManager.getString(ResourceIds.paymentFailedText),
                    uri = resolveImageUri(notification),
                    primaryColor = ColorIds.alert,
                    secondaryColor = ColorIds.defaultPrimary,
                    tertiaryColor = ColorIds.defaultPrimary,
                    iconRes = DrawableIds.alertIcon,
                    iconTint = null, // No tint
                    intent = notificationNavigator.createTrackingIntent(buildData(notification.payload))
                )

            data is UserTaskData.OrderStatusChanged ->
                createView(
                    notification.title,
                    notification.text,
                    resolveImageUri(notification) ?: getDefaultUri()
                )

            // Must stay above the hasOrderId case so that this type gets its own payment intent
            // built from data.orderId.
            data is UserTaskData.RepOnTheWayToDropOff ->
                createView(
                    notification.title,
                    notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createPaymentIntent(
                        data.orderId,
                        buildData(notification.payload)
                    )
                )

            data.hasOrderId() -> {
                val driver = data.findDriver()
                // The non-null assertion relies on hasOrderId() being true in this case; if the
                // two disagree it throws NullPointerException.
                val orderId = data.findOrderId()!!
                val paymentIntent = notificationNavigator.createPaymentIntent(
                    orderId,
                    buildData(notification.payload)
                )
                // Without a driver the card is a plain title and subtitle card, but it still opens
                // the payment intent for the order.
                if (driver == null) {
                    createView(
                        notification.title, notification.text,
                        resolveImageUri(notification) ?: getDefaultUri(),
                        intent = paymentIntent
                    )
                } else {
                    // Only these four data types get a driver-specific title built from
                    // driver.name; any other type with a driver gets an empty title.
                    val driverTitle = when (data) {
                        is UserTaskData.OrderAcceptedByDriver -> resourceManager.getString(
                            ResourceIds.orderAcceptedByDriver,
                            driver.name
                        )

                        is UserTaskData.TaxiArrived -> resourceManager.getString(
                            ResourceIds.taxiArrived,
                            driver.name
                        )

                        is UserTaskData.CourierArrivedToPickUp -> resourceManager.getString(
                            ResourceIds.courierArrivedToPickUp,
                            driver.name
                        )

                        is UserTaskData.CourierArrivedToDropOff -> resourceManager.getString(
                            ResourceIds.courierArrivedToDropOff,
                            driver.name
                        )

                        else -> null
                    }
                    buildDriverView(
                        driverTitle ?: "",
                        resolveImageUri(notification) ?: getDefaultUri(),
                        driver,
                        paymentIntent
                    )
                }
            }

            // Shown with the success icon tinted in the success color and no click intent.
            data is UserTaskData.PaymentSuccessful ->
                createView(
                    notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    iconRes = DrawableIds.successIcon,
                    iconTint = ColorIds.success
                )

            // Tapping opens the home intent with the payload as deep link parameters.
            data is UserTaskData.ClientBalanceChanged -> {
            createView(
                notification.title,
                notification.text,
                resolveImageUri(notification) ?: getDefaultUri(),
                intent = notificationNavigator.createHomeIntent(buildData(notification.payload)),
            )
            }

            // This case and the next one build the same payment intent from data.orderId.
            data is UserTaskData.PaymentForPayNowRequired ->
                createView(
                    notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createPaymentIntent(
                        data.orderId,
                        buildData(notification.payload)
                    )
                )

            data is UserTaskData.PaymentForPayNowAppeared ->
                createView(
                    notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createPaymentIntent(
                        data.orderId,
                        buildData(notification.payload)
                    )
                )

            //region topup card notification
            data is UserTaskData.TopUpPaymentSuccess ->
                createView(
                    notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createAmountIntent(data.topUpRequestId,
                        data.oldWalletBalance,
                        data.newWalletBalance,
                        data.walletBalanceDifference)
                )

            // The failure reason is passed into the intent, and the card keeps the notification's
            // own title and text.
            data is UserTaskData.TopUpPaymentFailed ->
                createView(
                    notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createBillIntent(data.topUpRequestId,
                        data.failedReason),
                )
            //endregion

            //region subscription card notification
            data is UserTaskData.SubscriptionPaymentSuccess -> {
                // The deep link intent gets only the subscription id; the payload is not used.
                createView(notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createDeepLinkIntent(data.subscriptionId)
                )
            }

            // Passes the subscription id, the payment request id and the failure reason into the
            // intent.
            data is UserTaskData.SubscriptionPaymentFailed ->
                createView(
                    notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createPromoIntent(data.subscriptionId,
                        data.paymentRequestId,
                        data.failedReason)
                )

            // This case and the next one give the same card and the same subscription intent.
            data is UserTaskData.SubscriptionAutoProlongationPaymentFailed -> {
                createView(
                    notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createSubscriptionIntent(data.subscriptionId)
                )
            }

            data is UserTaskData.SubscriptionProlongationRequiredForce -> {
                createView(
                    notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createSubscriptionIntent(data.subscriptionId)
                )
            }

            // The intent gets the new subscription id from the upgrade data.
            data is UserTaskData.SubscriptionUpgradeSuccess ->
                createView(
                    notification.title, notification.text,
                    resolveImageUri(notification) ?: getDefaultUri(),
                    intent = notificationNavigator.createScreenIntent(data.newSubscriptionId)
                )
            //endregion

            else -> throwUnsupported()
        }
    }

    // A small icon supplied by the notification takes precedence over the color's default icon
    private fun buildStyledView(notification: AppNotification.ColoredNotification): SwipeView =
        when (notification.color) {
            // None of these styled cards has an image or a click intent. Example: CERULEAN with no
            // small icon gets successIcon tinted defaultPrimary on an info-colored card.
            AppNotification.NotificationColor.CERULEAN -> createView(
                notification.title,
                notification.text,
                primaryColor = ColorIds.info,
                tertiaryColor = ColorIds.defaultPrimary,
                iconRes = notification.smallIcon?.toInt() ?: DrawableIds.successIcon,
                iconTint = ColorIds.defaultPrimary
            )

            AppNotification.NotificationColor.DE_YORK -> createView(
                notification.title, notification.text,
                primaryColor = ColorIds.success,
                tertiaryColor = ColorIds.defaultPrimary,
                iconRes = notification.smallIcon?.toInt() ?: DrawableIds.successIcon,
            )

            // ATTENTION and INFO use the default colors for the card and give only the icon the
            // signal color.
            AppNotification.NotificationColor.ATTENTION -> createView(
                notification.title, notification.text,
                primaryColor = ColorIds.defaultPrimary,
                tertiaryColor = ColorIds.defaultSecondary,
                iconRes = notification.smallIcon?.toInt() ?: DrawableIds.attentionIcon,
                iconTint = ColorIds.alert,
            )

            AppNotification.NotificationColor.INFO -> createView(
                notification.title, notification.text,
                primaryColor = ColorIds.defaultPrimary,
                tertiaryColor = ColorIds.defaultSecondary,
                iconRes = notification.smallIcon?.toInt() ?: DrawableIds.infoIcon,
                iconTint = ColorIds.info,
            )

            AppNotification.NotificationColor.REFERRAL_SUCCESS -> createView(
                notification.title,
                notification.text,
                primaryColor = ColorIds.success,
                tertiaryColor = ColorIds.defaultPrimary,
                iconRes = notification.smallIcon?.toInt() ?: DrawableIds.infoIcon,
                iconTint = ColorIds.defaultPrimary
            )

            // The only color case that uses the referralError color.
            AppNotification.NotificationColor.REFERRAL_ERROR -> createView(
                notification.title,
                notification.text,
                primaryColor = ColorIds.referralError,
                tertiaryColor = ColorIds.info,
                iconRes = notification.smallIcon?.toInt() ?: DrawableIds.infoIcon,
                iconTint = ColorIds.info
            )

            else -> createView(
                notification.title, notification.text,
                primaryColor = ColorIds.defaultPrimary,
                tertiaryColor = ColorIds.defaultSecondary,
                iconRes = notification.smallIcon?.toInt(),
            )
        }

    /**
     * Only the title is shown. The text, image and payload are ignored, and the card has the alert
     * style with no click intent.
     */
    private fun buildTitleView(notification: AppNotification.TextNotification): SwipeView =
        createView(
            notification.title,
            primaryColor = ColorIds.alert,
            tertiaryColor = ColorIds.defaultPrimary,
            iconRes = DrawableIds.alertIcon
        )

    /**
     * Tapping opens the alert intent for the conversation id, with the payload as deep link
     * parameters.
     */
    private fun buildInfoView(notification: AppNotification.ConversationNotification): SwipeView =
        createView(
            notification.title,
            notification.text,
            resolveImageUri(notification) ?: getDefaultUri(),
            intent = notificationNavigator.createAlertIntent(
                notification.conversationId,
                buildData(notification.payload)
            )
        )

    /**
     * Tapping opens the order intent built from the notification's deeplink and payload.
     */
    private fun buildDetailView(notification: AppNotification.SoundNotification): SwipeView =
        createView(
            notification.title,
            notification.text,
            resolveImageUri(notification) ?: getDefaultUri(),
            intent = notificationNavigator.createOrderIntent(
                notification.deeplink,
                buildData(notification.payload)
            )
        )

    /**
     * Used for every task that is not discardable. A cancelled order opens the reminder intent
     * with its order id, and any other data opens the settings intent.
     */
    private fun buildTaskView(
        notification: AppNotification.UserTaskNotification
    ): SwipeView =
        if (notification.userTask.data is UserTaskData.OrderCancelled) {
            createView(
                notification.title,
                notification.text,
                resolveImageUri(notification) ?: getDefaultUri(),
                intent = notificationNavigator.createReminderIntent(
                    notification.userTask.data.orderId,
                    buildData(notification.payload)
                )
            )
        } else {
            createView(
                notification.title,
                notification.text,
                resolveImageUri(notification) ?: getDefaultUri(),
                intent = notificationNavigator.createSettingsIntent(buildData(notification.payload))
            )
        }
    //endregion

    private fun getContext(): Context {
        return contextManager.getContext()
    }

    /**
     * Fallback image for cards whose notification has no sound resource.
     */
    private fun getDefaultUri(): Uri {
        return defaultIconUri
    }

    /**
     * The image comes from the notification's sound field, turned into a raw resource Uri; a null
     * sound gives null, which callers usually replace with getDefaultUri().
     */
    private fun resolveImageUri(notification: AppNotification): Uri? {
        return notification.sound?.let { getContext().getRawResourceUri(it) }
    }

    /**
     * Wraps the whole payload map into deep link parameters for the intents.
     */
    private fun buildData(map: Map<String, Any>): DeepLinkParams {
        return DeepLinkParams.Builder().params(map).build()
    }

    /**
     * Returns Nothing, so it can stand as a when branch of any type; error() throws
     * IllegalStateException with this message.
     */
    private fun throwUnsupported(): Nothing {
        error("Unsupported notification. Please use isNotificationSupported function" +
                "to check if it is possible to create View for notification.")
    }
}
