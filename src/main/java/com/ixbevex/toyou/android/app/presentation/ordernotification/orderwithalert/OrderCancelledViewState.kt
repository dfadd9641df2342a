/*
 * Implements OrderCancelledView as a Moxy view state that records each call as a command and
 * forwards it to the attached views. Every method follows the same order: build a command, let the
 * command queue take it through beforeApply, stop if no view is attached, otherwise call each
 * attached view, then call afterApply. Since every command uses AddToEndStrategy, each call is
 * appended and kept, so a view that attaches later gets the whole history replayed in call order,
 * including repeated invalidateMap calls, support dialogs and error signals. Each inner command
 * class stores one call's arguments and replays them through apply.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.orderwithalert

import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.universalmap.entity.LatLng
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `OrderCancelledView$$State` : MvpViewState<OrderCancelledView>(), OrderCancelledView {

    override fun showOrder(
        orderUiItem: OrderUiItem<Order>,
        showReceipt: Boolean,
        creditCard: OrderCreditCard?
    ) {
        val command = ShowOrderCommand(orderUiItem, showReceipt, creditCard)
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, but the command is already queued, so it
        // still reaches the next view that attaches.
        if (hasNotView()) return

        for (v in views) {
            v.showOrder(orderUiItem, showReceipt, creditCard)
        }

        // afterApply runs only when at least one view received the call.
        viewCommands.afterApply(command)
    }

    override fun showSupportDialog(
        order: Order,
        supportChannels: SupportChannels
    ) {
        val command = ShowSupportDialogCommand(order, supportChannels)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showSupportDialog(order, supportChannels)
        }

        viewCommands.afterApply(command)
    }

    override fun addOrderProducts(order: Order, isPriceVisible: Boolean, isProductsVisible: Boolean) {
        val command = AddOrderProductsCommand(order, isPriceVisible, isProductsVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.addOrderProducts(order, isPriceVisible, isProductsVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun invalidateMap(
        routePoints: List<LatLng>?,
        pickUpGeoPoint: LatLng?,
        dropOffGeoPoint: LatLng?
    ) {
        val command = InvalidateMapCommand(routePoints, pickUpGeoPoint, dropOffGeoPoint)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.invalidateMap(routePoints, pickUpGeoPoint, dropOffGeoPoint)
        }

        viewCommands.afterApply(command)
    }

    override fun showMap() {
        val command = ShowMapCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showMap()
        }

        viewCommands.afterApply(command)
    }

    override fun onErrorShow() {
        val command = OnErrorShowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onErrorShow()
        }

        viewCommands.afterApply(command)
    }


    /**
     * The name and strategy class given to ViewCommand identify this command in the queue; the
     * stored arguments are replayed unchanged.
     */
    inner class ShowOrderCommand(
        val orderUiItem: OrderUiItem<Order>,
        val showReceipt: Boolean,
        val creditCard: OrderCreditCard?
    ) : ViewCommand<OrderCancelledView>(
        "showOrder",
        AddToEndStrategy::class.java
    ) {
        /**
         * Replays the stored order item, receipt flag and card to a view that attaches after the
         * original call.
         */
        override fun apply(v: OrderCancelledView) {
            v.showOrder(orderUiItem, showReceipt, creditCard)
        }
    }


    /**
     * Kept in the queue like the others, so a reattached view receives the support dialog call
     * again with the same order and channels.
     */
    inner class ShowSupportDialogCommand(
        val order: Order,
        val supportChannels: SupportChannels
    ) : ViewCommand<OrderCancelledView>(
        "showSupportDialog",
        AddToEndStrategy::class.java
    ) {
        override fun apply(v: OrderCancelledView) {
            v.showSupportDialog(order, supportChannels)
        }
    }


    inner class AddOrderProductsCommand(
        val order: Order,
        val isPriceVisible: Boolean,
        val isProductsVisible: Boolean
    ) : ViewCommand<OrderCancelledView>(
        "addOrderProducts",
        AddToEndStrategy::class.java
    ) {
        override fun apply(v: OrderCancelledView) {
            v.addOrderProducts(order, isPriceVisible, isProductsVisible)
        }
    }


    /**
     * Stores the nullable route and points exactly as passed, so a replay redraws the same map
     * state, nulls included.
     */
    inner class InvalidateMapCommand(
        val routePoints: List<LatLng>?,
        val pickUpGeoPoint: LatLng?,
        val dropOffGeoPoint: LatLng?
    ) : ViewCommand<OrderCancelledView>(
        "invalidateMap",
        AddToEndStrategy::class.java
    ) {
        override fun apply(v: OrderCancelledView) {
            v.invalidateMap(routePoints, pickUpGeoPoint, dropOffGeoPoint)
        }
    }


    /**
     * Carries no arguments, so a replay only calls showMap again.
     */
    inner class ShowMapCommand : ViewCommand<OrderCancelledView>(
        "showMap",
        AddToEndStrategy::class.java
    ) {
        override fun apply(v: OrderCancelledView) {
            v.showMap()
        }
    }


    /**
     * Also appended and kept, so each failed confirmation is replayed to a newly attached view.
     */
    inner class OnErrorShowCommand : ViewCommand<OrderCancelledView>(
        "onErrorShow",
        AddToEndStrategy::class.java
    ) {
        override fun apply(v: OrderCancelledView) {
            v.onErrorShow()
        }
    }
}
