/*
 * Presenter contract for a scheduled taxi ride: it receives the order, the acknowledgment and the
 * cancellation.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.ridelater

import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenter

interface TaxiRideLaterPresenter: BaseTaxiPresenter {

    fun onViewCreated(order: Order)

    fun onGotItClick()

    fun onCancelClick()
}
