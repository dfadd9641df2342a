/*
 * Turns wallet and top-up interactions into calls to Analytics.send, each one an extension on
 * Analytics that pairs one WalletEvents name with a map of string properties built from its
 * arguments. Numbers go out as text, and enums go through private or imported convertToString
 * mappings. Optional values are either sent as null or left out of the map. The chat-bot support
 * entry point chooses between two private senders depending on whether the transaction has an
 * order id. No state is kept, and each call sends exactly one event.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import com.ixbevex.analytics.utils.convertToString
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentStatus
import com.ixbevex.coreentity.entity.wallet.TransactionStatus
import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreentity.entity.wallet.WalletTransaction

import java.math.BigDecimal

/**
 * Reports the entry point's id under SCREEN_NAME, and turns the two flags into text with the
 * imported Boolean convertToString.
 */
fun Analytics.trackOpenedWalletScreenEvent(
    source: WalletSource,
    isSubscriptionsAvailable: Boolean,
    isTransactionsAvailable: Boolean
) {
    send(
        eventName = WalletEvents.OPENED_WALLET_SCREEN,
        eventProperties = mapOf(
            WalletEvents.SCREEN_NAME to source.id,
            WalletEvents.SUBSCRIPTIONS_AVAILABLE to isSubscriptionsAvailable.convertToString(),
            WalletEvents.TRANSACTIONS_AVAILABLE to isTransactionsAvailable.convertToString(),
        )
    )
}

fun Analytics.trackOpenedTopUpBundleCatalogScreenEvent(source: TopUpSource) {
    send(
        eventName = WalletEvents.OPENED_TOP_UP_BUNDLE_CATALOG_SCREEN,
        eventProperties = mapOf(
            WalletEvents.SCREEN_NAME to source.id
        )
    )
}

fun Analytics.trackSelectedTransactionEvent(transactionId: String) {
    send(
        eventName = WalletEvents.SELECTED_TRANSACTION,
        eventProperties = mapOf(
            WalletEvents.TRANSACTION_ID to transactionId
        )
    )
}

fun Analytics.trackTappedUponTransactionViewAllEvent() {
    send(
        eventName = WalletEvents.TAPPED_UPON_TRANSACTION_VIEW_ALL
    )
}

fun Analytics.trackTappedUponTransactionCalendarSelectionEvent() {
    send(
        eventName = WalletEvents.TAPPED_UPON_TRANSACTION_CALENDAR_SELECTION
    )
}

fun Analytics.trackTappedUponFaqButtonEvent() {
    send(
        eventName = WalletEvents.TAPPED_UPON_FAQ_BUTTON
    )
}

fun Analytics.trackTappedUponChatBotSupportButtonEvent(transaction: WalletTransaction) {
    val orderId = transaction.order?.id

    // A null order or an empty id, where order?.id gives null or "", sends the wallet variant; any
    // other id sends the order variant, which adds ORDER_ID.
    if (orderId.isNullOrEmpty()) {
        Analytics.trackWalletTappedUponChatBotSupportButtonEvent(transaction)
    } else {
        Analytics.trackOrderTappedUponChatBotSupportButtonEvent(transaction)
    }
}

/**
 * Sends the same properties as the wallet variant plus ORDER_ID. The id is read again through
 * order?.id, so it is non-null here only because the caller checked it.
 */
private fun Analytics.trackOrderTappedUponChatBotSupportButtonEvent(transaction: WalletTransaction) {
    send(
        eventName = WalletEvents.ORDER_TAPPED_UPON_CHAT_BOT_SUPPORT_BUTTON,
        eventProperties = mapOf(
            WalletEvents.ORDER_ID to transaction.order?.id,
            WalletEvents.TRANSACTION_ID to transaction.id,
            WalletEvents.TRANSACTION_DESCRIPTION to transaction.transactionDescription,
            WalletEvents.AMOUNT to transaction.amount.toString(),
            WalletEvents.CURRENCY to transaction.currency.name,
            WalletEvents.TRANSACTION_TYPE to transaction.transactionType.replace('_', ' '),
            WalletEvents.TRANSACTION_TYPE_NAME to transaction.transactionTypeName,
            WalletEvents.STATUS to transaction.status.convertToString(),
        )
    )
}

/**
 * Sends the transaction's id, description, amount text and currency enum name. The type is sent
 * with underscores turned into spaces, so "BALANCE_TOP_UP" becomes "BALANCE TOP UP", and the
 * status goes through the private TransactionStatus mapping.
 */
private fun Analytics.trackWalletTappedUponChatBotSupportButtonEvent(transaction: WalletTransaction) {
    send(
        eventName = WalletEvents.WALLET_TAPPED_UPON_CHAT_BOT_SUPPORT_BUTTON,
        eventProperties = mapOf(
            WalletEvents.TRANSACTION_ID to transaction.id,
            WalletEvents.TRANSACTION_DESCRIPTION to transaction.transactionDescription,
            WalletEvents.AMOUNT to transaction.amount.toString(),
            WalletEvents.CURRENCY to transaction.currency.name,
            WalletEvents.TRANSACTION_TYPE to transaction.transactionType.replace('_', ' '),
            WalletEvents.TRANSACTION_TYPE_NAME to transaction.transactionTypeName,
            WalletEvents.STATUS to transaction.status.convertToString(),
        )
    )
}

/**
 * Builds the map step by step so that DISCOUNT is added only when the bundle has one; a bundle
 * without a discount sends three properties, not a null fourth.
 */
fun Analytics.trackTopUpSelectedBundleEvent(topUp: WalletTopUp) {
    send(
        eventName = WalletEvents.SELECTED_BUNDLE,
        eventProperties = buildMap {
            put(WalletEvents.PRODUCT_ID, topUp.id)
            put(WalletEvents.TOYOU_COINS, topUp.coinsAmount.toString())
            put(WalletEvents.PRODUCT_AMOUNT, topUp.originalCost.toString())
            topUp.discount?.let { put(WalletEvents.DISCOUNT, it.toString()) }
        }
    )
}

/**
 * Sends the same property set as the selected-bundle event under a different name, so the two
 * builders must change together to stay comparable.
 */
fun Analytics.trackTappedUponTopUpButtonOnBundlesCatalogScreenEvent(topUp: WalletTopUp) {
    send(
        eventName = WalletEvents.TAPPED_UPON_TOP_UP_BUTTON_ON_BUNDLES_CATALOG_SCREEN,
        eventProperties = buildMap {
            put(WalletEvents.PRODUCT_ID, topUp.id)
            put(WalletEvents.TOYOU_COINS, topUp.coinsAmount.toString())
            put(WalletEvents.PRODUCT_AMOUNT, topUp.originalCost.toString())
            topUp.discount?.let { put(WalletEvents.DISCOUNT, it.toString()) }
        }
    )
}

fun Analytics.trackTappedUponTopUpOnWalletScreenEvent() {
    send(
        eventName = WalletEvents.TAPPED_UPON_TOP_UP_ON_WALLET_SCREEN,
    )
}

fun Analytics.trackTappedUponSubscriptionsEvent() {
    send(
        eventName = WalletEvents.TAPPED_UPON_SUBSCRIPTIONS,
    )
}

// Top up screens
fun Analytics.trackTopUpCheckoutViewedEvent(
    clientBalance: BigDecimal,
    topUpAmount: BigDecimal,
    paymentParts: List<PaymentPart>
) {
    send(
        eventName = WalletEvents.TOP_UP_CHECKOUT_VIEWED,
        eventProperties = buildMap {
            // Unlike the checkout tap event, which uses toString, this event formats the balance
            // with the imported convertToString.
            put(WalletEvents.USER_CURRENT_BALANCE, clientBalance.convertToString())
            put(WalletEvents.TOP_UP_AMOUNT, topUpAmount.toString())
            // The imported List<PaymentPart> convertToString collapses the payment parts into one
            // PAYMENT_METHOD string.
            put(WalletEvents.PAYMENT_METHOD, paymentParts.convertToString())
        }
    )
}

/**
 * Carries the top-up amount and the payment amount, which the caller passes separately, plus the
 * balance as plain toString text; for example, BigDecimal 10.50 gives "10.50" with its scale kept.
 */
fun Analytics.trackTopUpTappedUponTopUpOnCheckoutEvent(
    clientBalance: BigDecimal,
    topUpAmount: BigDecimal,
    paymentAmount: BigDecimal,
    paymentParts: List<PaymentPart>
) {
    send(
        eventName = WalletEvents.TOP_UP_TAPPED_UPON_TOP_UP_ON_CHECKOUT,
        eventProperties = buildMap {
            put(WalletEvents.USER_CURRENT_BALANCE, clientBalance.toString())
            put(WalletEvents.PAYMENT_AMOUNT, paymentAmount.toString())
            put(WalletEvents.TOP_UP_AMOUNT, topUpAmount.toString())
            put(WalletEvents.PAYMENT_METHOD, paymentParts.convertToString())
        }
    )
}

/**
 * Only the payment amount and method are reported; the balance and top-up amount are not part of
 * this event.
 */
fun Analytics.trackTopUpCVVScreenShownEvent(
    paymentAmount: BigDecimal,
    paymentParts: List<PaymentPart>
) {
    send(
        eventName = WalletEvents.TOP_UP_CVV_SCREEN_SHOWN,
        eventProperties = buildMap {
            put(WalletEvents.PAYMENT_AMOUNT, paymentAmount.toString())
            put(WalletEvents.PAYMENT_METHOD, paymentParts.convertToString())
        }
    )
}

fun Analytics.trackTopUpEnteredCVVEvent() {
    send(
        eventName = WalletEvents.TOP_UP_ENTERED_CVV
    )
}

/**
 * Sends only the top-up amount; the in-progress and failed screen events below carry no
 * properties.
 */
fun Analytics.trackPaymentSuccessfulScreenShownEvent(topUpAmount: BigDecimal) {
    send(
        eventName = WalletEvents.TOP_UP_PAYMENT_SUCCESSFUL_SCREEN_SHOWN,
        eventProperties = mapOf(
            WalletEvents.TOP_UP_AMOUNT to topUpAmount.toString()
        )
    )
}

fun Analytics.trackTopUpPaymentInProgressScreenShownEvent() {
    send(
        eventName = WalletEvents.TOP_UP_PAYMENT_IN_PROGRESS_SCREEN_SHOWN,
    )
}

fun Analytics.trackTopUpPaymentFailedScreenShownEvent() {
    send(
        eventName = WalletEvents.TOP_UP_PAYMENT_FAILED_SCREEN_SHOWN,
    )
}

/**
 * Reports which status screen the user left, under the SOURCE key, as the readable label from the
 * private TopUpPaymentStatus mapping; for example, FAILED gives "Payment failed".
 */
fun Analytics.trackTappedUponGoBackEvent(topUpPaymentStatus: TopUpPaymentStatus) {
    send(
        eventName = WalletEvents.TAPPED_UPON_GO_BACK,
        eventProperties = mapOf(
            WalletEvents.SOURCE to topUpPaymentStatus.convertToString()
        )
    )
}

fun Analytics.trackTappedUponTryAgainOnPaymentFailedEvent() {
    send(
        eventName = WalletEvents.TOP_UP_TAPPED_UPON_TRY_AGAIN_ON_PAYMENT_FAILED
    )
}

/**
 * Maps each transaction type to its constant name with underscores replaced by spaces. The when
 * has no else branch, so any new enum value needs its own branch here.
 */
private fun TransactionType.convertToString() = when (this) {
    TransactionType.BONUS -> "BONUS"
    TransactionType.PENALTY -> "PENALTY"
    TransactionType.REPLENISHMENT -> "REPLENISHMENT"
    TransactionType.CARD_AUTHORIZATION_CHARGE -> "CARD AUTHORIZATION CHARGE"
    TransactionType.CARD_AUTHORIZATION_REFUND -> "CARD AUTHORIZATION REFUND"
    TransactionType.CASHBACK -> "CASHBACK"
    TransactionType.UNUSED_CASHBACK_BURN -> "UNUSED CASHBACK BURN"
    TransactionType.CASHBACK_EXPIRATION -> "CASHBACK EXPIRATION"
    TransactionType.TOP_UP_EXPIRATION -> "TOP UP EXPIRATION"
    TransactionType.ORDER -> "ORDER"
    TransactionType.BALANCE_TOP_UP -> "BALANCE TOP UP"
    TransactionType.PAY_FOR_SUBSCRIPTION -> "PAY FOR SUBSCRIPTION"
}

/**
 * These status labels match the enum names exactly, and any added status needs its own branch.
 */
private fun TransactionStatus.convertToString() = when (this) {
    TransactionStatus.SUCCESS -> "SUCCESS"
    TransactionStatus.RESERVED -> "RESERVED"
}

/**
 * Produces display-style labels rather than constant names, and only the Go back event uses them.
 */
private fun TopUpPaymentStatus.convertToString() = when (this) {
    TopUpPaymentStatus.IN_PROGRESS -> "Payment in progress"
    TopUpPaymentStatus.SUCCESSFUL -> "Payment successful"
    TopUpPaymentStatus.FAILED -> "Payment failed"
}
