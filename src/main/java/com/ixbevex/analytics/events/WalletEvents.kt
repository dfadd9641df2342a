/*
 * Holds the fixed strings that the wallet tracking functions pass to Analytics.send. Entries whose
 * text starts with a screen prefix such as "Wallet:" or "Top-up:" are event names, and the short
 * entries are property keys placed in each event's map. Several event names share the same keys,
 * such as SCREEN_NAME or TRANSACTION_ID, so editing a key's text changes what every event using it
 * sends.
 */
package com.ixbevex.analytics.events

internal object WalletEvents {

    /**
     * Key for the transaction identifier, used by the selected-transaction event and by both
     * chat-bot support events.
     */
    const val TRANSACTION_ID = "Transaction id"

    // Wallet screen
    const val OPENED_WALLET_SCREEN = "Wallet: Opened Wallet screen"
    const val SUBSCRIPTIONS_AVAILABLE = "Subscriptions available"
    const val TRANSACTIONS_AVAILABLE = "Transactions available"
    const val OPENED_TOP_UP_BUNDLE_CATALOG_SCREEN = "Wallet: Opened top-up bundle catalog screen"
    /**
     * The Go back event fills this key with a readable payment status label, not with a screen id.
     */
    const val SOURCE = "Source"
    const val SELECTED_TRANSACTION = "Wallet: Selected Transaction"
    const val TAPPED_UPON_TRANSACTION_VIEW_ALL =
        "Wallet: Tapped upon Transaction 'view all'"
    const val TAPPED_UPON_TRANSACTION_CALENDAR_SELECTION =
        "Wallet: Tapped upon Transaction calendar selection"
    const val TAPPED_UPON_FAQ_BUTTON =
        "Wallet main screen: Tapped upon FAQ button"
    const val ORDER_TAPPED_UPON_CHAT_BOT_SUPPORT_BUTTON =
        "Order transaction details screen: Tapped upon Chat-bot support button"
    /**
     * Only the order variant of the chat-bot support event carries this key.
     */
    const val ORDER_ID = "OrderId"
    const val AMOUNT = "Amount"
    const val TRANSACTION_DESCRIPTION = "TransactionDescription"
    const val WALLET_TAPPED_UPON_CHAT_BOT_SUPPORT_BUTTON =
        "Wallet transaction details screen: Tapped upon Chat-bot support button"
    const val CURRENCY = "Currency"
    const val TRANSACTION_TYPE = "TransactionType"
    const val TRANSACTION_TYPE_NAME = "TransactionTypeName"
    const val STATUS = "Status"
    const val SELECTED_BUNDLE = "Top-up: Selected bundle"
    const val PRODUCT_ID = "Product id"
    /**
     * Key for the bundle's coin count, which both bundle events send as text.
     */
    const val TOYOU_COINS = "ToYou coins"
    const val PRODUCT_AMOUNT = "Product amount"
    const val DISCOUNT = "Discount"
    const val TAPPED_UPON_TOP_UP_BUTTON_ON_BUNDLES_CATALOG_SCREEN =
        "Top-up: Tapped upon Top-up button on bundles catalog screen"
    const val TAPPED_UPON_TOP_UP_ON_WALLET_SCREEN =
            "Wallet: Tapped upon Top up on Wallet screen"
    const val TAPPED_UPON_SUBSCRIPTIONS =
        "Wallet: Tapped upon Subscriptions"


    // Top up screens
    const val USER_CURRENT_BALANCE = "User current balance"
    const val TOP_UP_AMOUNT = "Top up amount"
    const val PAYMENT_METHOD = "Payment method"
    const val PAYMENT_AMOUNT = "Payment amount"
    const val SCREEN_NAME = "Screen name"
    const val TOP_UP_CHECKOUT_VIEWED =
        "Wallet: Top up: Checkout viewed"
    const val TOP_UP_TAPPED_UPON_TOP_UP_ON_CHECKOUT =
        "Wallet: Top up: Tapped upon Top up on Checkout"
    const val TOP_UP_CVV_SCREEN_SHOWN =
        "Wallet: Top up: CVV screen shown"
    const val TOP_UP_ENTERED_CVV =
        "Wallet: Top up: Entered CVV"
    const val TOP_UP_PAYMENT_SUCCESSFUL_SCREEN_SHOWN =
        "Wallet: Top up: Payment successful screen shown"
    const val TOP_UP_PAYMENT_IN_PROGRESS_SCREEN_SHOWN =
        "Wallet: Top up: Payment in progress screen shown"
    const val TOP_UP_PAYMENT_FAILED_SCREEN_SHOWN =
        "Wallet: Top up: Payment failed screen shown"
    const val TAPPED_UPON_GO_BACK =
        "Wallet: Payment status screen: Tapped upon Go back"
    const val TOP_UP_TAPPED_UPON_TRY_AGAIN_ON_PAYMENT_FAILED =
        "Wallet: Top up: Tapped upon Try again on Payment failed"

}
