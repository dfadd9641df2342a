/*
 * Records each presenter call as a command, passes it to every attached view and keeps a queue so
 * that a view attaching later is restored to the right screen. Loading, both errors and the data
 * call share the "content" tag, so the queue holds only the latest of them. The subscriptions
 * dialog stays queued only until one view has shown it.
 */
package com.ixbevex.catalog.presentation.details.merchantgroup

import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.locale.WelleLor
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MerchantGroupListView$$State`: MvpViewState<MerchantGroupListView>(), MerchantGroupListView {

    /**
     * Keeps every argument so that a replay after the view reattaches passes exactly what the
     * presenter sent.
     */
    inner class ShowDataCommand(
        val merchant: Merchant,
        val groups: List<Group>,
        val group: Group?,
        val cart: ShoppingCart?,
        val deliveryLocation: DeliveryLocation,
        val welleLor: WelleLor?,
        val isSubscriptionsActive: Boolean
    ): ViewCommand<MerchantGroupListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantGroupListView) {
            view.showData(merchant, groups, group, cart, deliveryLocation, welleLor, isSubscriptionsActive)
        }
    }

    inner class ShowServerErrorCommand: ViewCommand<MerchantGroupListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantGroupListView) {
            view.showServerError()
        }
    }

    inner class ShowNetworkErrorCommand: ViewCommand<MerchantGroupListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantGroupListView) {
            view.showNetworkError()
        }
    }

    inner class ShowLoadingCommand: ViewCommand<MerchantGroupListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantGroupListView) {
            view.showLoading()
        }
    }

    inner class ShowMerchantSubscriptionsDialogCommand(
        val subscriptions: List<MerchantSubscriptionDetails>
    ): ViewCommand<MerchantGroupListView>("showMerchantSubscriptionsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MerchantGroupListView) {
            view.showMerchantSubscriptionsDialog(subscriptions)
        }
    }

    /**
     * Each override follows the same order. It builds the command, queues it with beforeApply,
     * returns early when no view is attached and otherwise calls the views. It then calls
     * afterApply so the strategy can drop commands it does not keep.
     */
    override fun showData(
        merchant: Merchant,
        groups: List<Group>,
        group: Group?,
        cart: ShoppingCart?,
        deliveryLocation: DeliveryLocation,
        welleLor: WelleLor?,
        isSubscriptionsActive: Boolean
    ) {
        val command = ShowDataCommand(merchant, groups, group, cart, deliveryLocation, welleLor, isSubscriptionsActive)
        // Queuing happens before the view check, so a call made while detached is still replayed
        // on attach.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued.
        if (hasNotView()) return
        views.forEach {
            it.showData(merchant, groups, group, cart, deliveryLocation, welleLor, isSubscriptionsActive)
        }
        viewCommands.afterApply(command)
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showServerError()
        }
        viewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showNetworkError()
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the dialog command waits in the queue. It is shown on the next
     * attach and then removed, so it does not reopen on later reattaches.
     */
    override fun showMerchantSubscriptionsDialog(subscriptions: List<MerchantSubscriptionDetails>) {
        val command = ShowMerchantSubscriptionsDialogCommand(subscriptions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMerchantSubscriptionsDialog(subscriptions)
        }
        viewCommands.afterApply(command)
    }
}
