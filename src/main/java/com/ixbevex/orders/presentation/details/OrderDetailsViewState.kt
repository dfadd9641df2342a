/*
 * Implements OrderDetailsView as a Moxy view state that sits between the presenter and any
 * attached views. Each method wraps its arguments in a command object and lets the command queue
 * apply that command's strategy. It then forwards the call to every attached view and notifies the
 * queue again. Commands kept in the queue are replayed through their apply method when a view
 * attaches later. All methods use AddToEndSingle except the media viewer, which uses Skip.
 */
package com.ixbevex.orders.presentation.details

import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.universalmap.entity.LatLng
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OrderDetailsView$$State` : MvpViewState<OrderDetailsView>(),
    OrderDetailsView {
    /**
     * Every method here follows the same pattern. beforeApply runs first, so the command is queued
     * even when no view is attached. The early return then drops only the live call, and the
     * queued command reaches the next view on attach.
     */
    override fun setReceiptButtonVisibility(isVisible: Boolean) {
        val command = SetReceiptButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; afterApply is skipped too in that case.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the live call. Under AddToEndSingle an earlier queued
        // visibility command has already been replaced, so only this value will be replayed.
        views.forEach { it.setReceiptButtonVisibility(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun setOrderAgainButtonVisibility(isVisible: Boolean) {
        val command = SetOrderAgainButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setOrderAgainButtonVisibility(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun setIsOrderAgainButtonEnabled(isEnabled: Boolean) {
        val command = SetIsOrderAgainButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setIsOrderAgainButtonEnabled(isEnabled) }
        viewCommands.afterApply(command)
    }

    override fun showReceipt(receiptImageUrl: String) {
        val command = ShowReceiptCommand(receiptImageUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showReceipt(receiptImageUrl) }
        viewCommands.afterApply(command)
    }

    override fun showOrderDetails(orderItem: OrderListItem.OrderItem) {
        val command = ShowOrderDetailsCommand(orderItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showOrderDetails(orderItem) }
        viewCommands.afterApply(command)
    }

    override fun showMap(route: List<LatLng>, pickUpLocation: Location, dropOffLocation: Location) {
        val command = ShowMapCommand(route, pickUpLocation, dropOffLocation)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showMap(route, pickUpLocation, dropOffLocation) }
        viewCommands.afterApply(command)
    }

    /**
     * Under Skip, beforeApply does not queue this command, so a call made with no view attached is
     * lost rather than shown later.
     */
    override fun showMediaViewer(mediaItems: List<MediaItem>, canSaveItems: Boolean) {
        val command = ShowMediaViewerCommand(mediaItems, canSaveItems)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showMediaViewer(mediaItems, canSaveItems) }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command class stores its call's arguments and reproduces the call in apply. The
     * first constructor argument is the tag and the second is the strategy class the queue uses.
     */
    inner class SetReceiptButtonVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<OrderDetailsView>(
        "setReceiptButtonVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * The queue calls this when replaying to a newly attached view.
         */
        override fun apply(view: OrderDetailsView) {
            view.setReceiptButtonVisibility(isVisible)
        }
    }

    inner class SetOrderAgainButtonVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<OrderDetailsView>(
        "setOrderAgainButtonVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderDetailsView) {
            view.setOrderAgainButtonVisibility(isVisible)
        }
    }

    inner class SetIsOrderAgainButtonEnabledCommand internal constructor(
        val isEnabled: Boolean
    ) : ViewCommand<OrderDetailsView>(
        "setIsOrderAgainButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderDetailsView) {
            view.setIsOrderAgainButtonEnabled(isEnabled)
        }
    }

    inner class ShowReceiptCommand internal constructor(
        val receiptImageUrl: String
    ) : ViewCommand<OrderDetailsView>(
        "showReceipt",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderDetailsView) {
            view.showReceipt(receiptImageUrl)
        }
    }

    inner class ShowOrderDetailsCommand internal constructor(
        val orderItem: OrderListItem.OrderItem
    ) : ViewCommand<OrderDetailsView>(
        "showOrderDetails",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderDetailsView) {
            view.showOrderDetails(orderItem)
        }
    }

    /**
     * Keeps the route list and both locations by reference as given, without copying them.
     */
    inner class ShowMapCommand internal constructor(
        val route: List<LatLng>,
        val pickUpLocation: Location,
        val dropOffLocation: Location
    ) : ViewCommand<OrderDetailsView>(
        "showMap",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderDetailsView) {
            view.showMap(route, pickUpLocation, dropOffLocation)
        }
    }

    inner class ShowMediaViewerCommand internal constructor(
        val mediaItems: List<MediaItem>,
        val canSaveItems: Boolean
    ) : ViewCommand<OrderDetailsView>(
        "showMediaViewer",
        SkipStrategy::class.java
    ) {
        override fun apply(view: OrderDetailsView) {
            view.showMediaViewer(mediaItems, canSaveItems)
        }
    }
}
