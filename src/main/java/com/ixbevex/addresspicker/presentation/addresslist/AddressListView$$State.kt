/*
 * Records each AddressListView call as a Moxy command and passes it on to every attached view, so
 * a view that attaches later can be brought up to date. Each method builds its command and runs
 * beforeApply on it, then calls every view in views, then runs afterApply. With no view attached,
 * the method returns right after beforeApply and leaves the command queued for replay. Loading,
 * both error screens and content share the tag "content", so only the newest of them is kept.
 */
package com.ixbevex.addresspicker.presentation.addresslist

import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AddressListView$$State` : MvpViewState<AddressListView>(), AddressListView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // Must come before the hasNotView check so the command is queued even when no view is
        // attached yet.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }

        // Lets the strategy act once the views have the call; the early return above skips this
        // step.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleTagStrategy removes any queued command tagged "content" and appends this one.
     * For example, showLoading followed by showContent leaves only the content command to replay.
     */
    inner class ShowLoadingCommand : ViewCommand<AddressListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AddressListView) {
            view.showLoading()
        }
    }


    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNetworkError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNetworkErrorCommand : ViewCommand<AddressListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AddressListView) {
            view.showNetworkError()
        }
    }


    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showServerError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowServerErrorCommand : ViewCommand<AddressListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AddressListView) {
            view.showServerError()
        }
    }


    override fun showContent(currentWelleLorId: String?, deliveryLocationsList: List<DeliveryLocations>) {
        val command = ShowContentCommand(currentWelleLorId, deliveryLocationsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showContent(currentWelleLorId, deliveryLocationsList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments so a view that attaches later gets the same id and list.
     */
    inner class ShowContentCommand(val currentWelleLorId: String?, val deliveryLocationsList: List<DeliveryLocations>)
        : ViewCommand<AddressListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AddressListView) {
            view.showContent(currentWelleLorId, deliveryLocationsList)
        }
    }


    override fun showRemovingAddressProgress(isShow: Boolean) {
        val command = ShowRemovingAddressProgressCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRemovingAddressProgress(isShow)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing in the queue, so a view attached after this call never sees the
     * progress state.
     */
    inner class ShowRemovingAddressProgressCommand(val isShow: Boolean) : ViewCommand<AddressListView>("showRemovingAddressProgress", SkipStrategy::class.java) {
        override fun apply(view: AddressListView) {
            view.showRemovingAddressProgress(isShow)
        }
    }
}
