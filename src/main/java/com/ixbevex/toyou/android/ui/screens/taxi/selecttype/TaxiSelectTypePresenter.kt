/*
 * Actions the taxi type selection screen passes to its presenter, on top of BaseTaxiPresenter:
 * loading data, handling the ride and orders buttons and the type choice, and receiving activity
 * results and the warning's closing.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.selecttype

import android.content.Intent
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenter

interface TaxiSelectTypePresenter : BaseTaxiPresenter {

    fun loadTaxiTypes()
    fun updateActiveTaxiOrders()
    fun onRideNowClick()
    fun onRideLaterClick()
    fun onViewOrdersClick()
    fun onSelectTaxiType(taxiType: TaxiServiceType)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onTurnOnPreciseLocationWarningClosed()
}
