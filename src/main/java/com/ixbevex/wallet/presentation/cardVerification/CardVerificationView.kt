/*
 * Declares the screen's commands, each annotated with how its view state queues it.
 */
package com.ixbevex.wallet.presentation.cardVerification

import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CardVerificationView : MvpView {
    @AddToEndSingle
    fun showData(receipt: CardVerificationFeature.Args.Receipt, paymentParts: List<PaymentPart>)

    /**
     * Never stored, so a view attached later does not get the dialog.
     */
    @Skip
    fun showSupportDialog(supportChannels: SupportChannels)

    /**
     * Shares a tag with hideLoading, so only the latest of the two is kept.
     */
    @AddToEndSingleTag
    fun showLoading()

    @AddToEndSingleTag
    fun hideLoading()
}
