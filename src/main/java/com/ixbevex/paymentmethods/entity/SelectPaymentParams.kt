/*
 * Serializable input for the payment selection flow, passed to
 * PaymentMethodsFeature.createFragment; only title, walletDisplayParams and orderParams have no
 * default.
 */
package com.ixbevex.paymentmethods.entity

import com.ixbevex.coreentity.entity.payment.PaymentMethod

import java.io.Serializable
import java.math.BigDecimal

class SelectPaymentParams(
    val title: String,
    val walletDisplayParams: WalletDisplayParams,
    val isShowTopUpButton: Boolean = true,
    val earlierSelectedPayment: PaymentMethod? = null,
    val orderParams: PaymentOrderParams,
    val reservedBalance: BigDecimal? = null,
) : Serializable
