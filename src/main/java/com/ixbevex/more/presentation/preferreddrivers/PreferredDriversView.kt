/*
 * Declares the states of a preferred-drivers screen. Every method shares the tag "content" under
 * AddToEndSingleTagStrategy, so the loading, content and three error states replace each other and
 * only the newest is kept.
 */
package com.ixbevex.more.presentation.preferreddrivers

import com.ixbevex.coreentity.entity.driver.Driver
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PreferredDriversView : MvpView {

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag="content")
    fun showContent(drivers: List<Driver>)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag="content")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag="content")
    fun showOtherError()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag="content")
    fun showServerError()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag="content")
    fun showNetworkError()
}
