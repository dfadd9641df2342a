/*
 * Wallet, top-up and transaction analytics written as AnalyticsManager extensions. Private helpers
 * map the PaymentStatus and TransactionStatus enums to fixed labels. logTransactionDetails routes
 * chat-bot support taps to one of two private senders, depending on whether the transaction has a
 * non-empty order id. Amounts are sent as BigDecimal.toString, except the balance in
 * logCheckoutViewed, which goes through formatScaled. Top-up bundle payloads are built identically
 * in logSelectedBundle and logTopUpBundleTapped.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics5.formatScaled
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.coreentity.entity.wallet.TransactionStatus
import analytics.mappers.selectedPaymentLabel
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.analytics.events.TopUpSource as WalletTopUpSource
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import java.math.BigDecimal

/**
 * This when has no else branch, so adding a PaymentStatus constant causes a compile error here
 * until a label is chosen for it. NOT_STARTED is reported as "Payment required", not by its
 * constant name.
 */
private fun paymentStatusLabel(status: PaymentStatus): String = when (status) {
    PaymentStatus.IN_PROGRESS -> "Payment in progress"
    PaymentStatus.SUCCESSFUL -> "Payment successful"
    PaymentStatus.FAILED -> "Payment failed"
    PaymentStatus.NOT_STARTED -> "Payment required"
}

/**
 * The labels are spelled out rather than taken from .name, so renaming an enum constant does not
 * change the reported value.
 */
private fun transactionStatusName(status: TransactionStatus): String = when (status) {
    TransactionStatus.SUCCESS -> "SUCCESS"
    TransactionStatus.RESERVED -> "RESERVED"
}

fun AnalyticsManager.logTopUpCatalogOpened(source: WalletTopUpSource) {
    trackEvent(
        "Wallet: Opened top-up bundle catalog screen",
        mapOf("Screen name" to source.id),
    )
}

/**
 * Discount is sent only when topUp.discount is non-null. The keys match logTopUpBundleTapped,
 * which sends the same data under a different event name.
 */
fun AnalyticsManager.logSelectedBundle(topUp: WalletTopUp) {
    val payload = buildMap {
        put("Product id", topUp.id)
        put("ToYou coins", topUp.coinsAmount.toString())
        put("Product amount", topUp.originalCost.toString())
        topUp.discount?.let { put("Discount", it.toString()) }
    }
    trackEvent("Top-up: Selected bundle", payload)
}

fun AnalyticsManager.logWalletOpened(
    source: EntryPoint,
    subscriptionsAvailable: Boolean,
    transactionsAvailable: Boolean,
) {
    trackEvent(
        "Wallet: Opened Wallet screen",
        mapOf(
            "Screen name" to source.id,
            "Subscriptions available" to booleanText(subscriptionsAvailable),
            "Transactions available" to booleanText(transactionsAvailable),
        ),
    )
}

fun AnalyticsManager.logTopUpOnCheckout(
    clientBalance: BigDecimal,
    topUpAmount: BigDecimal,
    paymentAmount: BigDecimal,
    paymentParts: List<PaymentPart>,
) {
    // BigDecimal.toString keeps the value's scale, so 10.50 is sent as "10.50". A value with a
    // negative scale, such as 1E+3, appears in exponent form.
    trackEvent(
        "Wallet: Top up: Tapped upon Top up on Checkout",
        mapOf(
            "User current balance" to clientBalance.toString(),
            "Payment amount" to paymentAmount.toString(),
            "Top up amount" to topUpAmount.toString(),
            "Payment method" to paymentParts.selectedPaymentLabel(),
        ),
    )
}

fun AnalyticsManager.logCheckoutViewed(
    clientBalance: BigDecimal,
    topUpAmount: BigDecimal,
    paymentParts: List<PaymentPart>,
) {
    // The balance goes through formatScaled here but through raw toString in logTopUpOnCheckout.
    // The same balance can therefore have different text in the two events.
    trackEvent(
        "Wallet: Top up: Checkout viewed",
        mapOf(
            "User current balance" to clientBalance.formatScaled(),
            "Top up amount" to topUpAmount.toString(),
            "Payment method" to paymentParts.selectedPaymentLabel(),
        ),
    )
}

fun AnalyticsManager.logTopUpSuccessShown(topUpAmount: BigDecimal) {
    trackEvent(
        "Wallet: Top up: Payment successful screen shown",
        mapOf("Top up amount" to topUpAmount.toString()),
    )
}

fun AnalyticsManager.logTopUpPaymentInProgressShown() {
    trackEvent("Wallet: Top up: Payment in progress screen shown")
}

fun AnalyticsManager.logPaymentFailedShown() {
    trackEvent("Wallet: Top up: Payment failed screen shown")
}

fun AnalyticsManager.logTransactionSelected(transactionId: String) {
    trackEvent(
        "Wallet: Selected Transaction",
        mapOf("Transaction id" to transactionId),
    )
}

/**
 * Source carries the paymentStatusLabel text. For example, FAILED is sent as "Payment failed".
 */
fun AnalyticsManager.logTopUpStatusGoBack(topUpPaymentStatus: PaymentStatus) {
    trackEvent(
        "Wallet: Payment status screen: Tapped upon Go back",
        mapOf("Source" to paymentStatusLabel(topUpPaymentStatus)),
    )
}

fun AnalyticsManager.logMoreFaqTapped() {
    trackEvent("More: Tapped upon FAQ button")
}

fun AnalyticsManager.trackTopUpCvvEntered() {
    trackEvent("Wallet: Top up: Entered CVV")
}

/**
 * Underscores in transactionType become spaces, so "TOP_UP" is sent as "TOP UP". Status uses
 * transactionStatusName.
 */
private fun AnalyticsManager.logTransactionDetailsOther(transaction: WalletTransaction) {
    trackEvent(
        "Wallet transaction details screen: Tapped upon Chat-bot support button",
        mapOf(
            "Transaction id" to transaction.id,
            "TransactionDescription" to transaction.transactionDescription,
            "Amount" to transaction.amount.toString(),
            "Currency" to transaction.currency,
            "TransactionType" to transaction.transactionType.replace("_", " "),
            "TransactionTypeName" to transaction.transactionTypeName,
            "Status" to transactionStatusName(transaction.status),
        ),
    )
}

/**
 * Reached from logTransactionDetails only when the order id is non-empty, so OrderId is then set.
 * Apart from the event name, OrderId is the only difference from logTransactionDetailsOther's
 * payload.
 */
private fun AnalyticsManager.logOrderTransactionDetails(transaction: WalletTransaction) {
    val order = transaction.order
    trackEvent(
        "Order transaction details screen: Tapped upon Chat-bot support button",
        mapOf(
            "OrderId" to order?.id,
            "Transaction id" to transaction.id,
            "TransactionDescription" to transaction.transactionDescription,
            "Amount" to transaction.amount.toString(),
            "Currency" to transaction.currency,
            "TransactionType" to transaction.transactionType.replace("_", " "),
            "TransactionTypeName" to transaction.transactionTypeName,
            "Status" to transactionStatusName(transaction.status),
        ),
    )
}

/** Chat-bot support tap from transaction detail. Transactions with an order id are logged as order transactions and also carry `OrderId`. */
fun AnalyticsManager.logTransactionDetails(transaction: WalletTransaction) {
    // The == true check treats a null order, a null id and an empty id alike. All three are logged
    // through the non-order variant without OrderId.
    if (transaction.order?.id?.isNotEmpty() == true) {
        logOrderTransactionDetails(transaction)
    } else {
        logTransactionDetailsOther(transaction)
    }
}

fun AnalyticsManager.logSubscriptionsTapped() {
    trackEvent("Wallet: Tapped upon Subscriptions")
}

/**
 * Builds the same payload as logSelectedBundle, with Discount again omitted when null.
 */
fun AnalyticsManager.logTopUpBundleTapped(topUp: WalletTopUp) {
    val eventParams = buildMap {
        put("Product id", topUp.id)
        put("ToYou coins", topUp.coinsAmount.toString())
        put("Product amount", topUp.originalCost.toString())
        topUp.discount?.let { put("Discount", it.toString()) }
    }
    trackEvent("Top-up: Tapped upon Top-up button on bundles catalog screen", eventParams)
}

fun AnalyticsManager.logTopUpTapped() {
    trackEvent("Wallet: Tapped upon Top up on Wallet screen")
}

fun AnalyticsManager.logCalendarSelectionTapped() {
    trackEvent("Wallet: Tapped upon Transaction calendar selection")
}

fun AnalyticsManager.logViewAllTapped() {
    trackEvent("Wallet: Tapped upon Transaction 'view all'")
}

fun AnalyticsManager.logTryAgainTapped() {
    trackEvent("Wallet: Top up: Tapped upon Try again on Payment failed")
}

fun AnalyticsManager.logMainFaqTapped() {
    trackEvent("Wallet main screen: Tapped upon FAQ button")
}
