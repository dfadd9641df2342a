/*
 * Moxy view contract for the add-card screen; every method uses AddToEndSingle, so the view state
 * keeps only the latest call of each method and replays it on re-attach.
 */
package com.ixbevex.paymentmethods.presentation.addcreditcard

import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AddCreditCardView : MvpView {

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @AddToEndSingle
    fun showCardBrand(brand: CreditCardBrand)

    @AddToEndSingle
    fun showCardHolderError(message: String)

    @AddToEndSingle
    fun showCardNumberError(message: String)

    @AddToEndSingle
    fun showCardDateError(message: String)

    @AddToEndSingle
    fun showCardCodeError(message: String)
}
