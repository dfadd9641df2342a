/*
 * Implements MainScreenView as a Moxy view state. Each call wraps its argument in a command, lets
 * the command queue apply the command's strategy, forwards the call to every attached view and
 * then records it as applied. The inner command classes carry the arguments so the queue can
 * replay them into views that attach later. Under AddToEndSingleStrategy a new command removes the
 * earlier one of the same kind, so only one of each stays queued.
 */
package com.ixbevex.toyou.android.ui.screens.main

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MainScreenView$$State` : MvpViewState<MainScreenView>(), MainScreenView {

    override fun showBottomNavItems(items: List<BottomNavItem>) {
        val command = ShowBottomNavItemsCommand(items)
        viewCommands.beforeApply(command)
        // When no view is attached the call stops here, and the command that beforeApply queued
        // waits to be replayed when a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBottomNavItems(items)
        }
        viewCommands.afterApply(command)
    }

    override fun showCurrentBottomNavPosition(position: Int) {
        val command = ShowCurrentBottomNavPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCurrentBottomNavPosition(position)
        }
        viewCommands.afterApply(command)
    }

    override fun showBottomNavNotifications(notifications: Array<BottomNavNotification>) {
        val command = ShowBottomNavNotificationsCommand(notifications)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBottomNavNotifications(notifications)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowBottomNavItemsCommand(val items: List<BottomNavItem>) :
        ViewCommand<MainScreenView>("showBottomNavItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainScreenView) {
            view.showBottomNavItems(items)
        }
    }

    inner class ShowCurrentBottomNavPositionCommand(val position: Int) :
        ViewCommand<MainScreenView>(
            "showCurrentBottomNavPosition", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: MainScreenView) {
            view.showCurrentBottomNavPosition(position)
        }
    }

    inner class ShowBottomNavNotificationsCommand(val notifications: Array<BottomNavNotification>) :
        ViewCommand<MainScreenView>(
            "showBottomNavNotifications", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: MainScreenView) {
            view.showBottomNavNotifications(notifications)
        }
    }
}
