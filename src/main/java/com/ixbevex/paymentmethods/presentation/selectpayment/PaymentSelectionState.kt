/*
 * Models a payment-selection screen as one of four states: loading, a load failure carrying a
 * Sentinel error type, a ready state holding all shown values, or empty. Because the class is
 * sealed, a `when` over it can cover every case without an else branch.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import checkout.PaymentDecision
import java.math.BigDecimal
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.SimpleAvailability
import payment.checkout.state.PayLaterState
import payment.checkout.state.Sentinel
import payment.checkout.state.WalletBalanceData

sealed class PaymentSelectionState {

    object Loading : PaymentSelectionState()

    data class DataLoadFailed(
        val errorType: Sentinel
    ) : PaymentSelectionState()

    /**
     * Holds the whole screen snapshot in one value, so changing any field means building a new
     * instance, for example with copy().
     */
    data class DataReady(
        val isAddPaymentMethodAvailable: Boolean,
        val selectedPaymentMethod: PaymentMethod2?,
        val userPaymentMethods: List<PaymentMethod2>,
        val brasaFenAvailability: SimpleAvailability,
        val cashAvailabilityState: PaymentDecision,
        val isShowAddPaymentMethodWarning: Boolean,
        val walletBalanceData: WalletBalanceData,
        val isShowRestAmountNote: Boolean,
        val isTopUpButtonAvailable: Boolean,
        val maxAllowedCashPayment: BigDecimal?,
        val isDataChanged: Boolean,
        val payLaterState: PayLaterState?,
        val isDataUpdating: Boolean,
        val errorMessage: String?,
        val isProceedButtonShown: Boolean,
        val isProceedButtonEnabled: Boolean
    ) : PaymentSelectionState()

    object Empty : PaymentSelectionState()
}
