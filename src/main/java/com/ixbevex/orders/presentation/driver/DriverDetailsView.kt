/*
 * Declares the single call that renders a driver, kept as its latest call for replay.
 */
package com.ixbevex.orders.presentation.driver

import com.ixbevex.coreentity.entity.driver.Driver
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface DriverDetailsView : MvpView {

    @AddToEndSingle
    fun showContent(driver: Driver)
}
