/*
 * Builds the PendingIntents that notifications fire when tapped, each one opening MainActivity
 * with a start intent suited to the notification kind: payment, single order, order list, wallet
 * top-up result, subscription events, an external deeplink, a conversation or the main screen.
 * Every public method asks a MainActivity factory for the Intent and then passes it through the
 * shared toPendingIntent extension. That extension wraps the Intent with the context currently
 * held by ContextHolder and a fresh request code. Because the class is application-scoped, one
 * counter is shared by all callers for the life of the process.
 */
package com.ixbevex.toyou.android.app.model.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ixbevex.analytics.events.DeepLinkEvents
import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason
import com.ixbevex.coreui.notifications.NotificationNavigator
import com.ixbevex.toyou.android.app.entity.subscription.SubscriptionData
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkIntentParams

import java.math.BigDecimal

import javax.inject.Inject

@ApplicationScope
class AppNotificationNavigator @Inject constructor(
    val contextHolder: ContextHolder
) : NotificationNavigator {
    /**
     * Read through the holder on every access rather than captured once, so each intent is built
     * with whatever context the holder has at call time.
     */
    private val context: Context
        get() = contextHolder.context

    // unique requestCode for every PendingIntent instance
    private var requestCode: Int = 0

    override fun createOpenPaymentPendingIntent(
        payload: Map<String, String>?
    ): PendingIntent {
        return MainActivity.getStartIntentForPayment(context, payload = payload).toPendingIntent()
    }

    override fun createOpenOrderPendingIntent(
        orderId: String,
        payload: Map<String, String>?
    ): PendingIntent {
        return MainActivity.getStartIntentForOrder(context, orderId, payload).toPendingIntent()
    }

    override fun createOpenOrdersPendingIntent(payload: Map<String, String>?): PendingIntent {
        return MainActivity.getStartIntentForOrders(context, payload).toPendingIntent()
    }

    override fun createOpenTopUpPaymentSuccessIntent(
        topUpRequestId: String,
        oldWalletBalance: BigDecimal,
        newWalletBalance: BigDecimal,
        walletBalanceDifference: BigDecimal
    ): PendingIntent {
        return MainActivity.getStartIntentForTopUpPaymentSuccessIntent(
            context,
            topUpRequestId,
            oldWalletBalance,
            newWalletBalance,
            walletBalanceDifference
        ).toPendingIntent()
    }

    override fun createOpenTopUpPaymentFailIntent(
        topUpRequestId: String,
        failedReason: TopUpPaymentFailedReason?
    ): PendingIntent {
        return MainActivity.getStartIntentForTopUpPaymentFailIntent(
            context,
            topUpRequestId,
            failedReason
        ).toPendingIntent()
    }

    override fun createOpenSubscriptionIntent(
        subscriptionId: String,
        isPaymentFailedNotification: Boolean
    ): PendingIntent {
        // A subscription opened from a notification is tagged with DEEPLINK as its source, and the
        // payment-failed flag travels inside SubscriptionData together with the id.
        return MainActivity.getStartIntentForSubscription(
            context,
            SubscriptionData(
                subscriptionSource = SubscriptionSource.DEEPLINK,
                subscriptionId = subscriptionId,
                isPaymentFailedNotification = isPaymentFailedNotification
            )
        ).toPendingIntent()
    }

    override fun createOpenSubscriptionUpgradeSuccessIntent(
        newSubscriptionId: String
    ): PendingIntent {
        return MainActivity.getStartIntentForSubscriptionUpgradeSuccess(
            context,
            newSubscriptionId,
        ).toPendingIntent()
    }

    override fun createOpenSubscriptionPaymentSuccessIntent(subscriptionId: String): PendingIntent {
        return MainActivity.getStartIntentForSubscriptionPaymentSuccess(
            context,
            subscriptionId
        ).toPendingIntent()
    }

    override fun createOpenSubscriptionPaymentFailedIntent(
        subscriptionId: String,
        paymentRequestId: String,
        failedReason: SubscriptionPaymentFailedReason?
    ): PendingIntent {
        return MainActivity.getStartIntentForSubscriptionPaymentFailed(
            context,
            subscriptionId,
            paymentRequestId,
            failedReason
        ).toPendingIntent()
    }

    /**
     * Uri.parse does not validate its input, so a malformed string still yields a Uri. The link is
     * marked external (isInternal = false) and is recorded with Push as its source.
     */
    override fun createOpenDeeplinkPendingIntent(deeplink: String, payload: Map<String, String>?): PendingIntent {
        return MainActivity.getStartIntentForDeeplink(
            context,
            DeepLinkIntentParams(
                uri = Uri.parse(deeplink),
                isInternal = false,
                source = DeepLinkEvents.Source.Push
            ),
            payload
        ).toPendingIntent()
    }

    override fun createOpenConversationPendingIntent(
        conversationId: String,
        payload: Map<String, String>?
    ): PendingIntent {
        return MainActivity.getStartIntentForMessage(context, conversationId, payload)
            .toPendingIntent()
    }

    override fun createOpenMainScreenPendingIntent(payload: Map<String, String>?): PendingIntent {
        return MainActivity.getStartIntent(context, payload = payload).toPendingIntent()
    }

    /**
     * FLAG_UPDATE_CURRENT would overwrite the extras of an existing PendingIntent that matches on
     * intent and request code. The pre-incremented counter gives each call its own code, so two
     * posted notifications never share one PendingIntent: the first call uses 1, the next uses 2.
     * FLAG_IMMUTABLE stops the sender from filling in the wrapped Intent.
     */
    private fun Intent.toPendingIntent(): PendingIntent {
        return PendingIntent.getActivity(
            context,
            ++requestCode,
            this,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
