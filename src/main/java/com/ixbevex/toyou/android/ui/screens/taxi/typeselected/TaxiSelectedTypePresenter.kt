/*
 * Contract for the taxi-type selection screen. The view forwards lifecycle, activity results and
 * user actions on addresses, payment, promo codes, comment, date-time, ride and taxi type to these
 * methods.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.typeselected

import android.content.Intent

import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.model.client.order.cost.CostValue
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenter

interface TaxiSelectedTypePresenter : BaseTaxiPresenter {

    fun onViewCreated(rideNow: Boolean)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onPickUpClick()

    fun onDropOffClick()

    fun onRideClick()

    fun onPaymentClick()

    fun onPromoCodeApplyClick(promoCode: String)

    fun onPromoCodeChanged(promoCode: String)

    fun onPromoCodeDeleteClick()

    /**
     * currentTypeCost is the value the list item passes on click. It is null unless that item is
     * at the estimate's position and the estimate has finished loading.
     */
    fun onTaxiTypeClick(taxiType: TaxiServiceType, currentTypeCost: CostValue?)

    fun onBackClick()

    fun onWarningOkClick()

    fun onChangeTaxiType(position: Int)

    fun onOrderCreationIsForbiddenConfirmed()

    fun onCommentChanged(comment: String)

    fun onPromoInfoClick(currentTypeCost: CostValue?)

    fun onDateTimeChanged(dateTime: Long)
}
