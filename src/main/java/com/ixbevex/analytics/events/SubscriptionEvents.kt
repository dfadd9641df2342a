package com.ixbevex.analytics.events

/**
 * Names and property keys for subscription analytics events. The strings are sent as-is, so
 * editing one splits its history in reports from the old spelling onward.
 */
object SubscriptionEvents {
    const val MORE_TAPPED_UPON_SUBSCRIPTIONS = "More: Tapped upon Subscriptions"
    const val TAPPED_UPON_SHOW_ALL_BUTTON = "Subscription: Tapped upon Show all button"
    const val OPENED_SUBSCRIPTION_CATALOG_SCREEN = "Subscription: Opened Subscription catalog screen"
    const val MERCHANTS_LIST_SHOWN = "Subscription: Merchant list shown"
    const val ACTION_SHEET_SHOWN = "Subscription: Action sheet shown"
    const val TAPPED_UPON_SUBSCRIBE_BUTTON = "Subscription: Tapped upon Subscribe button"
    const val TAPPED_UPON_UPGRADE_BUTTON = "Subscription: Tapped upon Upgrade button"
    const val TAPPED_UPON_UNSUBSCRIBE_BUTTON = "Subscription: Tapped upon Unsubscribe button"
    const val TAPPED_UPON_MANAGE = "Subscription: Tapped upon Manage"
    const val TAPPED_UPON_READ_MORE_ON_SUBSCRIPTION_CARD = "Subscription: Tapped upon Read more on Subscription card"
    const val SEARCH_USED = "Subscription: Search used"
    const val TAPPED_UPON_TERMS_AND_CONDITIONS = "Subscription: Tapped upon Terms and conditions"
    const val CHECKOUT_TAPPED_UPON_SUBSCRIBE = "Subscription: Checkout: Tapped upon Subscribe"
    const val CART_SUBSCRIPTION_BAR_SHOWN = "Cart: Subscription bar shown"
    const val CHECKOUT_VIEWED = "Subscription: Checkout viewed"
    /**
     * From here on, values mix event names with property keys and values; only those with a screen
     * prefix such as "Subscription:" or "Merchant details:" are event names.
     */
    const val SUBSCRIPTION_NAME = "Subscription name"
    const val SUBSCRIPTION_PRICE = "Subscription price"
    const val MERCHANT_ID = "Merchant id"
    /**
     * ACTIVE and NOT_ACTIVE are paired values, not event names.
     */
    const val ACTIVE = "Active"
    const val NOT_ACTIVE = "Not active"
    const val SUBSCRIPTION_BAR_SHOWN = "Merchant details: Subscription bar shown"
    const val TAPPED_UPON_SUBSCRIPTION_LABEL = "Merchant details: Tapped upon Subscription label"
    const val SUBSCRIPTION_ACTION_SHEET_SHOWN = "Merchant details: Subscription action sheet shown"
    const val SUBSCRIPTION_CVV_SCREEN_SHOWN = "Subscription: CVV screen shown"
    const val PAYMENT_IN_PROGRESS_SCREEN_SHOWN = "Subscription: Payment in progress screen shown"
    const val PAYMENT_SUCCESSFUL_SCREEN_SHOWN = "Subscription: Payment successful screen shown"
    const val PAYMENT_FAILED_SCREEN_SHOWN = "Subscription: Payment failed screen shown"
    /**
     * Uses the plural "Subscriptions:" prefix, unlike most events here; keep it unless reports are
     * updated to match.
     */
    const val TAPPED_UPON_COMPLETE_PAYMENT = "Subscriptions: Tapped upon Complete payment"
    const val TAPPED_UPON_PAYMENT_FAILED_NOTIFICATION = "Subscription: Tapped upon Payment failed notification"
    /**
     * Also uses the plural "Subscriptions:" prefix, so filtering on "Subscription:" with the colon
     * does not match this event.
     */
    const val TAPPED_UPON_GO_BACK_TO_SUBSCRIPTIONS = "Subscriptions: Tapped upon Go back to subscriptions"
    const val TAPPED_UPON_SEARCH = "Subscription: Tapped upon Search"
    const val SELECTED_SUBSCRIPTION = "Merchant details: Selected Subscription"
    /**
     * The OLD_ and NEW_ keys describe a change from one plan to another, so they are sent in
     * pairs.
     */
    const val OLD_SUBSCRIPTION_ID = "Old Subscription id"
    const val OLD_SUBSCRIPTION_NAME = "Old Subscription name"
    const val NEW_SUBSCRIPTION_ID = "New Subscription id"
    const val NEW_SUBSCRIPTION_NAME = "New Subscription name"
    const val SCREEN_NAME = "Screen name"
    const val PAYMENT_METHOD = "Payment method"
    const val SEARCH_TERMS = "Search terms"
    const val WALLET_IS_APPLIED = "Wallet is applied"
    const val SUBSCRIPTION_ENTERED_CVV = "Subscription: Entered CVV"
    const val SUBSCRIPTION_ID = "Subscription id"
    const val SUBSCRIPTION_STATE = "Subscription state"
    const val PAYMENT_FAILED = "Payment failed"
    const val EXCEED_THE_LIMIT = "Exceeded the limit"
}
