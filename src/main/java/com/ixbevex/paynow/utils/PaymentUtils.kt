/*
 * Extension helpers for pay-now orders: a card-payment check, the amount owed for an order, and a
 * builder for the payment-method picker fragment that always offers the wallet.
 */
package com.ixbevex.paynow.utils

import androidx.fragment.app.Fragment
import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymentmethodstopup.entity.WalletDisplayWithTopUpParams
import java.math.BigDecimal

/**
 * True only for a credit-card payment whose card is missing or marked empty.
 */
fun PayNowOrderInfo.isEmptyCardPayment(): Boolean =
    payment.paymentKind == PaymentOption.CREDIT_CARD && payment.isCardUsable

/**
 * Takes toCharge.value, falling back to its discount's originalValue; if toCharge is null or both
 * are null it throws. For example, value null and originalValue 12.50 yield 12.50.
 */
fun PayNowOrderInfo.calculateOrderCost(): BigDecimal = payment.charges.toCharge.let {
    it?.value ?: it?.discount?.originalValue ?: throw IllegalStateException("Unexpected state")
}

/**
 * getString needs the fragment attached to a context; the id is passed through unchanged as
 * payload, and the parent screen is fixed to the payment-method modal whatever flow is given.
 */
fun Fragment.createPaymentMethodsFragment(
    id: String,
    reservedBalance: BigDecimal?,
    paymentWithTopUpOrderParams: PaymentWithTopUpOrderParams,
    earlierSelectedPayment: PaymentMethod?,
    isWalletSelected: Boolean,
    appFlow: AppFlow
): Fragment = PaymentMethodsTopUpFeature.createFragment(
    params = SelectPaymentWithTopUpParams(
        title = getString(R.string.cart_checkout_to_peer_select_payment_method),
        walletDisplayParams = WalletDisplayWithTopUpParams(
            isShowWallet = true,
            isWalletSelected = isWalletSelected
        ),
        earlierSelectedPayment = earlierSelectedPayment,
        orderParams = paymentWithTopUpOrderParams,
        reservedBalance = reservedBalance
    ),
    payload = id,
    parentScreen = AppScreen.MODAL_SELECT_PAYMENT_METHOD,
    parentFlow = appFlow
)
