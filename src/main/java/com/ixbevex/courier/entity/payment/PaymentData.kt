/*
 * Holds an order's payment parts with the client balance, cash availability and checkout type. It
 * reads the selected methods and options from those parts through a PaymentMethodHelper built
 * once, when the object is created. A PaymentChange is applied by building a new parts list and a
 * new instance, so every value read from the helper is worked out again from the new parts.
 */
package com.ixbevex.courier.entity.payment

import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.utils.PaymentMethodHelper
import java.math.BigDecimal

data class PaymentData(
    val paymentParts: List<PaymentPart>,
    val clientBalance: BigDecimal?,
    val cashAvailability: CashAvailability,
    val checkoutType: CheckoutType,
) {

    private val helper = PaymentMethodHelper(paymentParts)
    val creditCardId = helper.creditCardId
    val paymentMethod: PaymentMethod? = helper.paymentMethod
    val additionalPaymentMethod: PaymentMethod? = helper.additionalPaymentMethod
    /**
     * The data counts as valid only when the helper finds a primary method in the parts.
     */
    val isValid: Boolean = paymentMethod != null
    val isUseWalletBalance: Boolean = helper.isUseWalletBalance


    /**
     * The wallet flag defaults to the value read from the parts, but a caller can override it in
     * the returned options without building new data.
     */
    fun getPaymentOptions(isUseWalletBalance:Boolean = this.isUseWalletBalance): PaymentOptions {
        return helper.getPaymentOptions().copy(isUseWalletBalance = isUseWalletBalance)
    }


    /**
     * Balance, cash availability and checkout type carry over unchanged; only the parts are
     * rebuilt.
     */
    fun copyWithPaymentChange(paymentChange: PaymentChange): PaymentData {
        return PaymentData(
            paymentParts = copyPaymentPartsWithPaymentChange(paymentChange),
            clientBalance = clientBalance,
            cashAvailability = cashAvailability,
            checkoutType = checkoutType
        )
    }

    /**
     * Builds at most two parts: a wallet part first if asked for, then one card or cash part. Any
     * other method, or null, adds nothing, so a change with the wallet only and no method gives a
     * one-element list.
     */
    private fun copyPaymentPartsWithPaymentChange(paymentChange: PaymentChange): List<PaymentPart> {
        val list = mutableListOf<PaymentPart>()

        if (paymentChange.useWalletBalance) {
            list.add(PaymentPart.Wallet(null))
        }

        var part: PaymentPart? = null
        when (val method = paymentChange.paymentMethod) {
            is PaymentMethod.Card.User -> {
                part = PaymentPart.Card(null, method.creditCard)
            }
            is PaymentMethod.Cash -> {
                part = PaymentPart.Cash(null)
            }
            else -> Unit
        }

        if (part != null) {
            list.add(part)
        }

        return list.toList()
    }


}
