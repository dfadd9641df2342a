/*
 * Display contract that the presenter drives for the taxi-type selection screen. It covers the
 * type list, pickup and drop-off addresses, payment, promo code progress, error and applied
 * states, cost estimate states, warnings and order failures.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.typeselected

import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.model.client.order.cost.CostValue
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiView
import com.ixbevex.universalmap.entity.LatLng

interface TaxiSelectedTypeView : BaseTaxiView {

    /**
     * Both the list and its entries may be null.
     */
    fun showTaxiTypes(items: List<TaxiServiceType?>?, selectedPosition: Int)

    fun showNoCashPaymentMessage()

    fun onOrderPlaceFailed()

    fun showWarningDialog(titleResId: Int, messageResId: Int)

    fun showSelectedPayment(isCashAvailable: Boolean, payment: PaymentMethod?)

    fun showPickUp(address: String?, isOutOfWelleLor: Boolean)

    fun showDropOff(address: String?)

    /**
     * Together with showEstimateProgress and showEstimateCost, this gives three estimate states:
     * hidden, loading and shown.
     */
    fun hideEstimateCost()

    fun showProgress(show: Boolean)

    fun showEstimateCost(cost: CostValue?, showDiscountCost: Boolean)

    fun disableConfirmButton()

    fun showPromoCodeProgress(code: String?)

    fun showPromoCodeError(code: String?)

    fun showOrderCreationForbidden()

    fun showEstimateProgress()

    fun setPromoCode(code: String?)

    /**
     * discount is already a string, so any formatting happens before this call.
     */
    fun showPromoCodeApplied(code: String?, discount: String?, showInfoIcon: Boolean)

    fun moveToLocationWithoutCallback(latLng: LatLng?)

    fun showUnknownEta()
}
