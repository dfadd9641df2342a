package com.ixbevex.toyou.android.app.presentation.catalog.main

import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.TaldeMexViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The home catalog screen (TaldeMexFragment). The location board and the error view each show one
 * state at a time, so their commands share a tag and only the latest one is replayed; the two
 * alerts are shown once.
 */
interface TaldeMexView : MvpView {

    @AddToEndSingle
    fun showProductsCount(count: Int)

    @AddToEndSingle
    fun showAllCatalog(catalogViewModel: TaldeMexViewModel)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "location_board")
    fun showDetectedDefaultLocation(locationArea: WelleLor)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "location_board")
    fun showChangeLocationBoard(defaultUserLocation: WelleLor, detectedLocation: WelleLor)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "location_board")
    fun hideSwitchLocationBoard()

    @AddToEndSingle
    fun showFailedPaymentOrders(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "error")
    fun showNetworkError()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "error")
    fun showServerError()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "error")
    fun hideError()

    @OneExecution
    fun showNoCashPayment()

    @OneExecution
    fun showOrderCreationForbidden()

    @AddToEndSingle
    fun showVerifyEmailBanner(show: Boolean)
}
