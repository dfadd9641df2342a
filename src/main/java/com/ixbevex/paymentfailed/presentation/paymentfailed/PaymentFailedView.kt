/*
 * Declares the commands a presenter sends to the screen for an order whose payment failed:
 * loading, the order, errors, payment method, buttons, dialogs and the media viewer. The
 * annotation on each method picks how its call is kept for replay to a view that attaches later.
 */
package com.ixbevex.paymentfailed.presentation.paymentfailed

import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.PaymentFailedReason
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import com.ixbevex.paymentfailed.entity.PaymentFailedPayButtonState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface PaymentFailedView : MvpView {

    /**
     * The state class gives the four methods under this annotation the same "content" tag, so each
     * replaces the others.
     */
    @AddToEndSingleTag
    fun showLoading()

    @AddToEndSingleTag
    fun showOrder(
        orderUiItem: OrderUiItem<Order>,
        currentUserId: String,
    )

    @AddToEndSingleTag
    fun showNetworkError()

    @AddToEndSingleTag
    fun showServerError()

    @AddToEndSingle
    fun showPaymentMethod(
        paymentMethod: PaymentMethod?,
        useClientBalance: Boolean,
    )

    @AddToEndSingle
    fun disableCancelOrder()

    /**
     * Skip calls are not stored, so they reach only a view attached at that moment.
     */
    @Skip
    fun showCancelOrderDialog()

    @Skip
    fun showMediaViewer(mediaItems: List<MediaItem>, canSaveItems: Boolean)

    @Skip
    fun showProgress(isShow: Boolean)

    @AddToEndSingle
    fun showErrorMessage(paymentFailedReason: PaymentFailedReason?)

    @AddToEndSingle
    fun showButtons(payButtonState: PaymentFailedPayButtonState, isContactTabbyVisible: Boolean)
}
