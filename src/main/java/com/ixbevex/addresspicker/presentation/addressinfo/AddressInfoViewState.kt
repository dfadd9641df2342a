/*
 * Moxy view state for AddressInfoView that turns each view call into a command object before
 * delivering it. Each method wraps its arguments in a command and registers it with viewCommands
 * through beforeApply. It then forwards the call to every attached view and calls afterApply.
 * Commands kept in the queue are replayed to views that attach later, so the screen is restored
 * after recreation.
 */
package com.ixbevex.addresspicker.presentation.addressinfo

import com.ixbevex.coreentity.entity.geo.AddressPlace
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `AddressInfoView$$State` : MvpViewState<AddressInfoView>(), AddressInfoView {
    override fun initView(address: AddressInfoView.InitViewAddress) {
        val command = InitViewCommand(address)
        viewCommands.beforeApply(command)
        // With no view attached, the method returns right after beforeApply. The command stays
        // queued and runs when a view attaches, and afterApply is skipped.
        if (hasNotView()) return
        for (view in views) view.initView(address)
        viewCommands.afterApply(command)
    }

    override fun updateAddressPlace(place: AddressPlace) {
        val command = UpdateAddressPlaceCommand(place)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateAddressPlace(place)
        viewCommands.afterApply(command)
    }

    override fun showNameError() {
        val command = ShowNameErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNameError()
        viewCommands.afterApply(command)
    }

    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoading(isShow)
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this kind in the queue. A view that
     * attaches later gets the latest value, not every earlier one.
     */
    inner class InitViewCommand(val address: AddressInfoView.InitViewAddress) :
        ViewCommand<AddressInfoView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressInfoView) {
            view.initView(address)
        }
    }

    inner class UpdateAddressPlaceCommand(val addressPlace: AddressPlace) :
        ViewCommand<AddressInfoView>("updateAddressPlace", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressInfoView) {
            view.updateAddressPlace(addressPlace)
        }
    }

    /**
     * OneExecutionStateStrategy drops this command once it has been applied. A later view is not
     * shown the name error again, but if no view was attached, the command waits until one
     * attaches.
     */
    inner class ShowNameErrorCommand :
        ViewCommand<AddressInfoView>("showNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddressInfoView) {
            view.showNameError()
        }
    }

    inner class ShowLoadingCommand(val isShow: Boolean) :
        ViewCommand<AddressInfoView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressInfoView) {
            view.showLoading(isShow)
        }
    }
}
