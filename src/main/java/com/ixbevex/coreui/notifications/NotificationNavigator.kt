/*
 * Declares the factory that notification code calls to get a PendingIntent for each screen or flow
 * a notification can open. The first six methods also take a payload map, which may be null.
 */
package com.ixbevex.coreui.notifications

import android.app.PendingIntent
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason
import java.math.BigDecimal

interface NotificationNavigator {

    fun createOpenMainScreenPendingIntent(payload: Map<String, String>?): PendingIntent
    fun createOpenConversationPendingIntent(conversationId: String, payload: Map<String, String>?): PendingIntent
    fun createOpenOrderPendingIntent(orderId: String, payload: Map<String, String>?): PendingIntent
    fun createOpenOrdersPendingIntent(payload: Map<String, String>?): PendingIntent
    fun createOpenDeeplinkPendingIntent(deeplink: String, payload: Map<String, String>?): PendingIntent
    fun createOpenPaymentPendingIntent(payload: Map<String, String>?): PendingIntent
    /**
     * The old, new and difference balances are taken as separate values, and nothing in this
     * signature ties the difference to the other two.
     */
    fun createOpenTopUpPaymentSuccessIntent(
        topUpRequestId: String,
        oldWalletBalance: BigDecimal,
        newWalletBalance: BigDecimal,
        walletBalanceDifference: BigDecimal
    ): PendingIntent
    fun createOpenTopUpPaymentFailIntent(topUpRequestId: String, failedReason: TopUpPaymentFailedReason?): PendingIntent
    /**
     * Kotlin implementations inherit this default, so callers that leave out the flag get false
     * whichever implementation they hold.
     */
    fun createOpenSubscriptionIntent(subscriptionId: String, isPaymentFailedNotification: Boolean = false): PendingIntent
    fun createOpenSubscriptionPaymentSuccessIntent(subscriptionId: String): PendingIntent
    fun createOpenSubscriptionUpgradeSuccessIntent(newSubscriptionId: String): PendingIntent
    /**
     * The failure reason may be null here, as it may be for the top-up failure method above.
     */
    fun createOpenSubscriptionPaymentFailedIntent(
        subscriptionId: String,
        paymentRequestId: String,
        failedReason: SubscriptionPaymentFailedReason?
    ): PendingIntent
}
