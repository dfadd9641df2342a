/*
 * Records each call made on PaymentRequireView and forwards it to the views attached right now, so
 * that a view attaching later can be brought up to date. Every method builds a command holding its
 * arguments and passes it to viewCommands.beforeApply, where the command's strategy updates the
 * stored queue. It then returns early if no view is attached; otherwise it calls the same method
 * on each attached view and then calls afterApply. When a view attaches, MvpViewState replays the
 * queued commands through their apply methods. Every command uses AddToEndSingleStrategy except
 * invalidateMap, which uses SkipStrategy and is never kept for replay.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire

import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.universalmap.entity.LatLng
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `PaymentRequireView$$State` : MvpViewState<PaymentRequireView>(), PaymentRequireView {

    /**
     * beforeApply runs before the view check, so the command is queued even when no view is
     * attached. Under AddToEndSingleStrategy it replaces any earlier queued showOrder, so a view
     * attaching later sees only the newest order and price flag.
     */
    override fun showOrder(orderUiItem: OrderUiItem<Order>, isPriceVisible: Boolean) {
        val command = ShowOrderCommand(orderUiItem, isPriceVisible)
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply. The queued command then reaches a view only by
        // replay, when a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showOrder(orderUiItem, isPriceVisible) }
        viewCommands.afterApply(command)
    }

    override fun showSupportDialog(supportChannels: SupportChannels) {
        val command = ShowSupportDialogCommand(supportChannels)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSupportDialog(supportChannels) }
        viewCommands.afterApply(command)
    }

    override fun enableAlertInfoView() {
        val command = EnableAlertInfoViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.enableAlertInfoView() }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing in the queue, so a map update sent while no view is attached is
     * dropped. A view that attaches later gets no route or points from this state, and callers
     * must send them again. Null arguments are passed through unchanged.
     */
    override fun invalidateMap(
        routePoints: List<LatLng>?,
        pickUpGeoPoint: LatLng?,
        dropOffGeoPoint: LatLng?
    ) {
        val command = InvalidateMapCommand(routePoints, pickUpGeoPoint, dropOffGeoPoint)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.invalidateMap(routePoints, pickUpGeoPoint, dropOffGeoPoint) }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command kinds, so both can sit in the queue, and replay applies
     * them in queue order. Example: showLoading then hideLoading gives [show, hide], and a
     * replayed view ends hidden; a further showLoading drops the old show and appends a new one,
     * giving [hide, show], so the view ends shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * The same queue-order rule decides whether a replayed view ends with the proceed button
     * enabled or disabled. disableProceedPaymentControls is a third, separate kind and is not
     * removed by enableProceedPaymentButton.
     */
    override fun enableProceedPaymentButton() {
        val command = EnableProceedPaymentButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.enableProceedPaymentButton() }
        viewCommands.afterApply(command)
    }

    override fun disableProceedPaymentButton() {
        val command = DisableProceedPaymentButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.disableProceedPaymentButton() }
        viewCommands.afterApply(command)
    }

    override fun disableProceedPaymentControls() {
        val command = DisableProceedPaymentControlsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.disableProceedPaymentControls() }
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag and the second is its strategy class.
     * The stored fields are what apply passes back to the view on replay.
     */
    inner class ShowOrderCommand(
        val orderUiItem: OrderUiItem<Order>,
        val isPriceVisible: Boolean
    ) : ViewCommand<PaymentRequireView>("showOrder", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentRequireView) {
            view.showOrder(orderUiItem, isPriceVisible)
        }
    }

    inner class ShowSupportDialogCommand(
        val supportChannels: SupportChannels
    ) : ViewCommand<PaymentRequireView>("showSupportDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentRequireView) {
            view.showSupportDialog(supportChannels)
        }
    }

    inner class EnableAlertInfoViewCommand :
        ViewCommand<PaymentRequireView>("enableAlertInfoView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentRequireView) {
            view.enableAlertInfoView()
        }
    }

    inner class InvalidateMapCommand(
        val routePoints: List<LatLng>?,
        val pickUpGeoPoint: LatLng?,
        val dropOffGeoPoint: LatLng?
    ) : ViewCommand<PaymentRequireView>("invalidateMap", SkipStrategy::class.java) {

        override fun apply(view: PaymentRequireView) {
            view.invalidateMap(routePoints, pickUpGeoPoint, dropOffGeoPoint)
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<PaymentRequireView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentRequireView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<PaymentRequireView>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentRequireView) {
            view.hideLoading()
        }
    }

    inner class EnableProceedPaymentButtonCommand :
        ViewCommand<PaymentRequireView>("enableProceedPaymentButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentRequireView) {
            view.enableProceedPaymentButton()
        }
    }

    inner class DisableProceedPaymentButtonCommand : ViewCommand<PaymentRequireView>(
        "disableProceedPaymentButton",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PaymentRequireView) {
            view.disableProceedPaymentButton()
        }
    }

    inner class DisableProceedPaymentControlsCommand :
        ViewCommand<PaymentRequireView>("disableProceedPaymentControls", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentRequireView) {
            view.disableProceedPaymentControls()
        }
    }
}
