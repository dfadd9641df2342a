/*
 * Presenter holding one Driver and sending it to the view state once, when the first view
 * attaches.
 */
package com.ixbevex.orders.presentation.driver

import com.ixbevex.coreentity.entity.driver.Driver
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DriverDetailsPresenter(private val driver: Driver) : MvpPresenter<DriverDetailsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showContent(driver)
    }
}
