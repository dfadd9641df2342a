/*
 * Declares the bottom-navigation commands the main screen receives. Each one uses AddToEndSingle,
 * so a reattached view replays only the latest call of each.
 */
package com.ixbevex.toyou.android.ui.screens.main

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface MainScreenView : MvpView {

    @AddToEndSingle
    fun showBottomNavItems(items: List<BottomNavItem>)

    @AddToEndSingle
    fun showBottomNavNotifications(notifications: Array<BottomNavNotification>)

    @AddToEndSingle
    fun showCurrentBottomNavPosition(position: Int)
}
