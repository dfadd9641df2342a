/*
 * Builds the PendingIntents that app notifications open. Each public method passes one
 * Destination, made from its arguments, to MainActivity.createIntent and then wraps the result
 * with toPendingIntent. Most methods also attach the DeepLinkParams tracking data, while the
 * payment, top-up and subscription ones carry only their IDs, reasons or balances. The Context is
 * fetched from ContextHolder on each build. A shared request-code counter makes every returned
 * PendingIntent distinct, so building a new one never rewrites the extras of one still held by a
 * posted notification.
 */
package app.notification2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.action2.Destination
import app.autosave.SettingScope
import app.context5.ContextHolder
import app.navigation4.NotificationIntents
import app.order5.OrderParcelable
import app.resources.ResourceIds
import tracking.DeepLinkParams
import app.wallet.FailedReason
import app.wallet.TopUpFailedReason
import com.ixbevex.toyou.android.ui.MainActivity
import java.math.BigDecimal

class NotificationIntentFactory(
    private val contextHolder: ContextHolder,
) : NotificationIntents {

    /**
     * Read through the holder on every access instead of being captured at construction, so each
     * intent uses whatever Context the holder returns at that moment.
     */
    private val context: Context get() = contextHolder.getContext()

    /**
     * Shared by every builder method and incremented before each use, so the first PendingIntent
     * gets code 1, the next 2, and so on for the life of this instance.
     */
    private var requestCode = 0

    private fun Intent.toPendingIntent(): PendingIntent {
        // Android treats PendingIntents with equal intents and the same request code as one, and
        // FLAG_UPDATE_CURRENT would then overwrite the older one's extras; the fresh code from
        // ++requestCode keeps each notification's destination separate. FLAG_IMMUTABLE stops the
        // intent from being filled in further when it is sent.
        return PendingIntent.getActivity(
            context,
            ++requestCode,
            this,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun createTrackingIntent(
        notificationTrackingData: DeepLinkParams
    ): PendingIntent {
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenOrders()
        ).toPendingIntent()
    }

    override fun createOrderIntent(
        deeplink: String,
        notificationTrackingData: DeepLinkParams
    ): PendingIntent {
        // Uri.parse does not validate the string, so a malformed deeplink still produces an
        // intent; it is marked as coming from a push and as opening inside the app.
        return MainActivity.createIntent(
            context = context,
            destination = Destination.Deeplink(
                deeplink = Uri.parse(deeplink),
                openInApp = true,
                source = Destination.Deeplink.DeeplinkSource.PUSH
            ),
            notificationTrackingData = notificationTrackingData
        ).toPendingIntent()
    }

    override fun createPaymentIntent(
        orderId: String,
        notificationTrackingData: DeepLinkParams
    ): PendingIntent {
        // Only the order ID is wrapped in a parcel, so the receiving screen gets an ID rather than
        // a full order.
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenOrder(
                order = OrderParcelable.OrderIdParcel(orderId)
            ),
            notificationTrackingData = notificationTrackingData
        ).toPendingIntent()
    }

    override fun createActionIntent(
        orderId: String,
        taskId: String?,
        notificationTrackingData: DeepLinkParams
    ): PendingIntent {
        // A null taskId is passed through unchanged, and the title resource is the same fixed
        // rateOrderSource on every call.
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenRateOrder(orderId, taskId = taskId, titleRes = ResourceIds.rateOrderSource),
            notificationTrackingData = notificationTrackingData
        ).toPendingIntent()
    }

    override fun createHomeIntent(
        notificationTrackingData: DeepLinkParams
    ): PendingIntent {
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenHistory(),
            notificationTrackingData = notificationTrackingData
        ).toPendingIntent()
    }

    override fun createSettingsIntent(
        notificationTrackingData: DeepLinkParams
    ): PendingIntent {
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenProfile(),
            notificationTrackingData = notificationTrackingData
        ).toPendingIntent()
    }

    override fun createAlertIntent(
        conversationId: String,
        notificationTrackingData: DeepLinkParams
    ): PendingIntent {
        // The conversation ID reaches OpenConversation wrapped in a ConversationScope rather than
        // as a bare string.
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenConversation(
                scope = SettingScope.ConversationScope(conversationId = conversationId)
            ),
            notificationTrackingData = notificationTrackingData
        ).toPendingIntent()
    }

    override fun createReminderIntent(
        orderId: String,
        notificationTrackingData: DeepLinkParams
    ): PendingIntent {
        // The second OpenOrderDetail argument is always false here.
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenOrderDetail(orderId, false),
            notificationTrackingData = notificationTrackingData
        ).toPendingIntent()
    }

    override fun createPromoIntent(
        subscriptionId: String,
        paymentRequestId: String,
        failedReason: FailedReason?
    ): PendingIntent {
        // No tracking data is attached, and a null failedReason is forwarded unchanged.
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenSubscriptionPaymentFailed(subscriptionId, paymentRequestId, failedReason),
        ).toPendingIntent()
    }

    override fun createBillIntent(
        topUpRequestId: String,
        failedReason: TopUpFailedReason?
    ): PendingIntent {
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenTopUpPaymentFailed(topUpRequestId, failedReason)
        ).toPendingIntent()
    }

    override fun createDeepLinkIntent(
        subscriptionId: String
    ): PendingIntent {
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenSubscriptionPaymentSuccess(subscriptionId)
        ).toPendingIntent()
    }

    override fun createSubscriptionIntent(
        subscriptionId: String,
        paymentFailedNotification: Boolean
    ): PendingIntent {
        // The second argument is always null and the source is always DEEPLINK, so only the ID and
        // the payment-failed flag change between calls.
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenSubscription(
                subscriptionId,
                null,
                paymentFailedNotification,
                Destination.OpenDestination.OpenSubscription.SubscriptionSource.DEEPLINK
            )
        ).toPendingIntent()
    }

    override fun createAmountIntent(
        topUpRequestId: String,
        oldWalletBalance: BigDecimal,
        newWalletBalance: BigDecimal,
        walletBalanceDifference: BigDecimal
    ): PendingIntent {
        // The three balances are forwarded exactly as given and are not recomputed from one
        // another here.
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenTopUpPaymentSuccess(
                topUpRequestId = topUpRequestId,
                oldWalletBalance = oldWalletBalance,
                newWalletBalance = newWalletBalance,
                walletBalanceDifference = walletBalanceDifference
            )
        ).toPendingIntent()
    }

    override fun createScreenIntent(newSubscriptionId: String): PendingIntent {
        return MainActivity.createIntent(
            context = context,
            destination = Destination.OpenDestination.OpenSubscriptionUpgradeSuccess(newSubscriptionId)
        ).toPendingIntent()
    }
}
