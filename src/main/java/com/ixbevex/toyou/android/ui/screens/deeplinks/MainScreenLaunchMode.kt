/*
 * Picks which MainActivity start intent, and which flags, the navigator builds for the main
 * screen.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks

internal enum class MainScreenLaunchMode {
    REGULAR_MODE,
    ORDERS_TAB_MODE,
    SHOPPING_TAB_MODE,
    FALLBACK_MODE
}
