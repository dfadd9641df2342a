/*
 * Serializable bundle of payment parameters for one id, with the wallet choice, an optional
 * reserved balance, an optional earlier choice and the app flow.
 */
package com.ixbevex.paynow.entity

import analytics7.AppFlow
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import java.io.Serializable
import java.math.BigDecimal

data class PaymentData(
    val id: String,
    val paymentParams: PaymentWithTopUpOrderParams,
    val isWalletSelected: Boolean,
    val reservedBalance: BigDecimal? = null,
    val earlierSelectedPayment: PaymentMethod? = null,
    val appFlow: AppFlow
) : Serializable {
}
