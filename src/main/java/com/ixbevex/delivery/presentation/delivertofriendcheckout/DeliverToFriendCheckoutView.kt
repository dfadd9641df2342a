/*
 * Declares the calls a presenter makes on the friend-delivery checkout screen: progress flags, the
 * full checkout content, error states, one-off messages and the minimum basket notice. The
 * strategy annotation on each method decides how its call is kept for a view that attaches later.
 */
package com.ixbevex.delivery.presentation.delivertofriendcheckout

import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.CashAvailabilityStatus
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import com.ixbevex.delivery.entity.CheckoutCartItem
import com.ixbevex.delivery.entity.PromoCodeStatus
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import java.math.BigDecimal

interface DeliverToFriendCheckoutView : MvpView {

    @AddToEndSingle
    fun showLoading(isShow: Boolean)

    @AddToEndSingle
    fun showProgress(isShow: Boolean)

    @AddToEndSingle
    fun showConfirmationProgress(isShow: Boolean)

    /**
     * In the state class, showCheckout and the three error methods share the tag "content", so
     * whichever of them was called last is the only one of the four replayed.
     */
    @AddToEndSingleTag
    fun showCheckout(merchant : Merchant, cartItems: List<CheckoutCartItem>, friendContact: Contact,
                     charges: Charges, costs: OrderCosts, paymentMethod: PaymentMethod?,
                     paymentParts: List<PaymentPart>, promoCodeStatus : PromoCodeStatus,
                     isShowPayNowWarning : Boolean, is3dsRequired : Boolean,
                     isUseWalletBalance: Boolean, clientBalance: BigDecimal?,
                     isSurprise: Boolean, isPlaceButtonEnabled: Boolean,
                     cashAvailabilityStatus: CashAvailabilityStatus?, isShowTabbyBanner: Boolean)

    @AddToEndSingleTag
    fun showNetworkError()

    @AddToEndSingleTag
    fun showServerError()

    @AddToEndSingleTag
    fun showProductsNotAvailableError()

    /**
     * The payment and message calls run once per call and are not replayed after a view has
     * handled them, so a recreated view will not see them again.
     */
    @OneExecution
    fun showPaymentDebtFailed(orderId: String)

    @OneExecution
    fun showPaymentDebtInProgress(orderId: String)

    @OneExecution
    fun showConfirmationMessage()

    @OneExecution
    fun showOrderCreationForbiddenMessage()

    /**
     * hideMinBasketCost and showMinBasketCost are separate single commands, so a reattached view
     * receives both, and the one called later is applied last.
     */
    @AddToEndSingle
    fun hideMinBasketCost()

    @AddToEndSingle
    fun showMinBasketCost(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal)
}
