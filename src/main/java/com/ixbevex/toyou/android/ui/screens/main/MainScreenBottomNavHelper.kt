/*
 * Lays out the bottom navigation tabs, tracks the selected tab and the badge for each tab, and
 * pushes every change to one Listener. init must run first because it stores the lateinit listener
 * and builds the list, and any earlier call that reaches the listener throws. Toggling
 * showWalletItem rebuilds the list, reassigns each tab's index and shifts the selection so the
 * same tab stays chosen. Count callbacks replace one stored badge and resend the whole badge
 * array, while the onXShown calls only move the selection.
 */
package com.ixbevex.toyou.android.ui.screens.main

import com.ixbevex.android.apps.toyou.R

class MainScreenBottomNavHelper {
    interface Listener {
        fun onItemsChanged(items: List<BottomNavItem>)
        fun onNotifications(notifications: Array<BottomNavNotification>)
        fun onCurrentPosition(position: Int)
    }

    private companion object {
        const val NO_POSITION = -1
        const val ITEMS_COUNT_HAS_WALLET = 5
        const val ITEMS_COUNT_NO_WALLET = 4

        fun MutableList<BottomNavItem>.addItem(item: BottomNavItem): Int {
            add(item)
            return size - 1
        }
    }

    /**
     * Index of each tab in the last built list, or NO_POSITION when the tab is absent; only the
     * wallet can be absent.
     */
    internal var shoppingPosition = NO_POSITION
    internal var ordersPosition = NO_POSITION
    internal var walletPosition = NO_POSITION
    internal var messagesPosition = NO_POSITION
    internal var morePosition = NO_POSITION

    private var messagesNotification = BottomNavNotification.EMPTY
    private var ordersNotification = BottomNavNotification.EMPTY
    private var moreNotification = BottomNavNotification.EMPTY

    /**
     * Every assignment, even of an unchanged value, is reported to the listener.
     */
    private var currentPosition = 0
        set(value) {
            field = value
            listener.onCurrentPosition(value)
        }

    /**
     * Must equal the size of the list rebuildItems builds, because badges are sent as an array
     * indexed by tab position.
     */
    private val itemsCount: Int
        get() = if (showWalletItem) ITEMS_COUNT_HAS_WALLET else ITEMS_COUNT_NO_WALLET

    private lateinit var listener: Listener

    var showWalletItem = true
        set(value) {
            if (field == value) {
                return
            }
            field = value
            rebuildItems()
        }

    val isShowingWallet: Boolean
        get() = currentPosition == walletPosition

    fun init(listener: Listener) {
        this.listener = listener
        rebuildItems()
    }

    fun onItemSelected(
        position: Int,
        showCatalogTab: () -> Unit,
        showOrderTab: () -> Unit,
        showWalletTab: () -> Unit,
        showMessageTab: () -> Unit,
        showMoreTab: () -> Unit
    ) {
        // Branches are matched in order against runtime values, and an index that matches no tab
        // does nothing.
        when (position) {
            shoppingPosition -> showCatalogTab()
            ordersPosition -> showOrderTab()
            walletPosition -> showWalletTab()
            messagesPosition -> showMessageTab()
            morePosition -> showMoreTab()
        }
    }

    /**
     * Example: with the wallet shown and More selected at 4, hiding the wallet moves the selection
     * to 3, which is More's new index; if the wallet itself was selected at 2, the selection falls
     * back to Shopping at 0.
     */
    private fun rebuildItems() {
        var position = currentPosition
        val items = buildList {
            shoppingPosition = addItem(BottomNavItem.SHOPPING)
            ordersPosition = addItem(BottomNavItem.ORDERS)
            // Keep the selected tab in place when the wallet tab is inserted or removed
            walletPosition = if (showWalletItem) {
                if (currentPosition >= size)
                    position += 1
                addItem(BottomNavItem.WALLET)
            } else {
                if (currentPosition == size)
                    position = 0
                else if (currentPosition > size)
                    position -= 1
                NO_POSITION
            }
            messagesPosition = addItem(BottomNavItem.MESSAGES)
            morePosition = addItem(BottomNavItem.MORE)
        }

        // Items are sent before the new selection so the listener already has the list that the
        // position refers to.
        listener.onItemsChanged(items)
        currentPosition = position

        updateNotifications()
    }

    private fun updateNotifications() {
        // The shopping and wallet slots always get EMPTY badges.
        val notifications = Array(itemsCount) { position ->
            when (position) {
                messagesPosition -> messagesNotification
                ordersPosition -> ordersNotification
                morePosition -> moreNotification
                else -> BottomNavNotification.EMPTY
            }
        }
        listener.onNotifications(notifications)
    }

    fun onUnreadMessageCountChanged(count: Long) {
        messagesNotification = BottomNavNotification(
            count,
            R.color.de_york
        )
        updateNotifications()
    }

    fun onActiveOrderCountChanged(count: Long, hasPaymentFailed: Boolean) {
        ordersNotification = BottomNavNotification(
            count,
            if (hasPaymentFailed) R.color.carnation else R.color.de_york
        )
        updateNotifications()
    }

    fun onMoreDotCountChanged(count: Long) {
        moreNotification = BottomNavNotification(
            count,
            R.color.carnation
        )

        updateNotifications()
    }

    fun onOrdersShown() {
        currentPosition = ordersPosition
    }

    fun onShoppingShown() {
        currentPosition = shoppingPosition
    }

    fun onMessagesShown() {
        currentPosition = messagesPosition
    }

    fun onMoreShown() {
        currentPosition = morePosition
    }

    fun onWalletShown() {
        // Ignored while the wallet tab is hidden, so the selection never becomes NO_POSITION.
        if (walletPosition != NO_POSITION) {
            currentPosition = walletPosition
        }
    }

}
