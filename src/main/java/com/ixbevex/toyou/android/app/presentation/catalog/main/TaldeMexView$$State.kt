package com.ixbevex.toyou.android.app.presentation.catalog.main

import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.TaldeMexViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The view state of TaldeMexView in the form Moxy's processor generates: each call is recorded as
 * a command (replayed to views that attach later, as its strategy says) and passed to the views.
 */
class `TaldeMexView$$State` : MvpViewState<TaldeMexView>(), TaldeMexView {

    override fun showProductsCount(count: Int) {
        val command = ShowProductsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProductsCount(count)
        }
        viewCommands.afterApply(command)
    }

    override fun showAllCatalog(catalogViewModel: TaldeMexViewModel) {
        val command = ShowAllCatalogCommand(catalogViewModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAllCatalog(catalogViewModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showDetectedDefaultLocation(locationArea: WelleLor) {
        val command = ShowDetectedDefaultLocationCommand(locationArea)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDetectedDefaultLocation(locationArea)
        }
        viewCommands.afterApply(command)
    }

    override fun showChangeLocationBoard(defaultUserLocation: WelleLor, detectedLocation: WelleLor) {
        val command = ShowChangeLocationBoardCommand(defaultUserLocation, detectedLocation)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChangeLocationBoard(defaultUserLocation, detectedLocation)
        }
        viewCommands.afterApply(command)
    }

    override fun hideSwitchLocationBoard() {
        val command = HideSwitchLocationBoardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideSwitchLocationBoard()
        }
        viewCommands.afterApply(command)
    }

    override fun showFailedPaymentOrders(visible: Boolean) {
        val command = ShowFailedPaymentOrdersCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFailedPaymentOrders(visible)
        }
        viewCommands.afterApply(command)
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

    override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideError()
        }
        viewCommands.afterApply(command)
    }

    override fun showNoCashPayment() {
        val command = ShowNoCashPaymentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNoCashPayment()
        }
        viewCommands.afterApply(command)
    }

    override fun showOrderCreationForbidden() {
        val command = ShowOrderCreationForbiddenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrderCreationForbidden()
        }
        viewCommands.afterApply(command)
    }

    override fun showVerifyEmailBanner(show: Boolean) {
        val command = ShowVerifyEmailBannerCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showVerifyEmailBanner(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProductsCountCommand(val count: Int) :
        ViewCommand<TaldeMexView>("showProductsCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showProductsCount(count)
        }
    }

    inner class ShowAllCatalogCommand(val catalogViewModel: TaldeMexViewModel) :
        ViewCommand<TaldeMexView>("showAllCatalog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showAllCatalog(catalogViewModel)
        }
    }

    inner class ShowDetectedDefaultLocationCommand(val locationArea: WelleLor) :
        ViewCommand<TaldeMexView>("location_board", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showDetectedDefaultLocation(locationArea)
        }
    }

    inner class ShowChangeLocationBoardCommand(val defaultUserLocation: WelleLor, val detectedLocation: WelleLor) :
        ViewCommand<TaldeMexView>("location_board", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showChangeLocationBoard(defaultUserLocation, detectedLocation)
        }
    }

    inner class HideSwitchLocationBoardCommand() :
        ViewCommand<TaldeMexView>("location_board", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.hideSwitchLocationBoard()
        }
    }

    inner class ShowFailedPaymentOrdersCommand(val visible: Boolean) :
        ViewCommand<TaldeMexView>("showFailedPaymentOrders", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showFailedPaymentOrders(visible)
        }
    }

    inner class ShowNetworkErrorCommand() :
        ViewCommand<TaldeMexView>("error", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showNetworkError()
        }
    }

    inner class ShowServerErrorCommand() :
        ViewCommand<TaldeMexView>("error", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showServerError()
        }
    }

    inner class HideErrorCommand() :
        ViewCommand<TaldeMexView>("error", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.hideError()
        }
    }

    inner class ShowNoCashPaymentCommand() :
        ViewCommand<TaldeMexView>("showNoCashPayment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showNoCashPayment()
        }
    }

    inner class ShowOrderCreationForbiddenCommand() :
        ViewCommand<TaldeMexView>("showOrderCreationForbidden", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showOrderCreationForbidden()
        }
    }

    inner class ShowVerifyEmailBannerCommand(val show: Boolean) :
        ViewCommand<TaldeMexView>("showVerifyEmailBanner", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TaldeMexView) {
            view.showVerifyEmailBanner(show)
        }
    }
}
