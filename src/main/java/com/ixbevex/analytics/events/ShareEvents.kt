/*
 * Event names for picking an app to share a merchant or a product, or to invite a friend, plus the
 * property key that holds the chosen app's name.
 */
package com.ixbevex.analytics.events

object ShareEvents {
    const val SELECTED_APP_TO_SHARE_MERCHANT = "Selected application to share merchant (Android)"
    const val SELECTED_APP_TO_SHARE_PRODUCT = "Selected application to share product (Android)"
    const val SELECTED_APP_TO_INVITE_FRIEND = "Selected application to invite friend (Android only)"

    internal const val APPLICATION_NAME = "Application name"
}
