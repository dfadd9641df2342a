/*
 * Screen operations the taxi type selection presenter calls, beyond BaseTaxiView, to show types,
 * active orders, the pick-up address and the warning.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.selecttype

import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiView

interface TaxiSelectTypeView : BaseTaxiView {

    fun showTaxiTypes(taxiTypes: List<TaxiServiceType>)
    fun disableButtons()
    fun showActiveOrders(hasActiveOrders: Boolean)
    fun showAddress(address: String?, isOutOfWelleLor: Boolean)
    fun showPreciseLocationTurnOnWarning()
}
