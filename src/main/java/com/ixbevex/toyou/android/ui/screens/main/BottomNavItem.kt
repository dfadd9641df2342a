/*
 * Defines the fixed set of bottom navigation tabs, each pairing a title string resource with a
 * drawable resource; the helper decides which of them appear and at which index.
 */
package com.ixbevex.toyou.android.ui.screens.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixbevex.coreui.R

enum class BottomNavItem(@param:StringRes val titleRes: Int, @param:DrawableRes val drawableRes: Int) {
    SHOPPING(R.string.tabbar_shopping, com.ixbevex.toyou.android.R.drawable.bkg_menu_shopping),
    ORDERS(R.string.tabbar_orders, com.ixbevex.toyou.android.R.drawable.bkg_menu_orders),
    WALLET(com.ixbevex.android.apps.toyou.R.string.tabbar_wallet, com.ixbevex.toyou.android.R.drawable.bkg_menu_wallet),
    MESSAGES(R.string.tabbar_messages, com.ixbevex.toyou.android.R.drawable.bkg_menu_messages),
    MORE(R.string.tabbar_more, com.ixbevex.toyou.android.R.drawable.bkg_menu_more),
}
