/*
 * Input to PaymentMethodsTopUpFeature.createFragment, holding the screen title, wallet options,
 * top-up button visibility, prior selection, order context and an optional reserved balance. It is
 * Serializable so it can travel to the fragment.
 */
package com.ixbevex.paymentmethodstopup.entity

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import java.io.Serializable
import java.math.BigDecimal

class SelectPaymentWithTopUpParams(
    val title: String,
    val walletDisplayParams: WalletDisplayWithTopUpParams,
    val isShowTopUpButton: Boolean = true,
    val earlierSelectedPayment: PaymentMethod? = null,
    val orderParams: PaymentWithTopUpOrderParams,
    val reservedBalance: BigDecimal? = null
) : Serializable
