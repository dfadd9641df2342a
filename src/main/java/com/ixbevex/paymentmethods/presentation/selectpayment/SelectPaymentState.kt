/*
 * Models the select-payment screen as one sealed state. Initial and DataLoading carry no data,
 * DataLoadFailed carries only an error type, and DataReady sets every field. The base class gives
 * each field a default, so a view can read any field from any state without casting.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.paymentmethods.entity.DataLoadErrorType
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.entity.WalletBalanceData
import java.math.BigDecimal

sealed class SelectPaymentState {
    /**
     * Outside the subclasses that override them, nullable fields read null.
     */
    open val errorType: DataLoadErrorType? = null
    open val isAddPaymentMethodAvailable: Boolean? = null
    open val selectedPaymentMethod: PaymentMethod? = null
    open val userPaymentMethods: List<PaymentMethod.Card.User>? = null
    open val cashAvailabilityState: CashAvailabilityState? = null
    open val isShowAddPaymentMethodWarning: Boolean? = null
    open val walletBalanceData: WalletBalanceData? = null
    open val isTopUpButtonAvailable: Boolean? = null
    open val isShowRestAmountNote: Boolean? = null
    open val maxAllowedCashPayment: BigDecimal? = null
    /**
     * isDataChanged and isDataUpdating are non-null and default to false, so they read false in
     * Initial, DataLoading and DataLoadFailed.
     */
    open val isDataChanged: Boolean = false
    open val tabbyState: TabbyState? = null
    open val isDataUpdating: Boolean = false

    object Initial : SelectPaymentState()

    object DataLoading : SelectPaymentState()

    data class DataLoadFailed(
        override val errorType: DataLoadErrorType,
    ) : SelectPaymentState()

    data class DataReady(
        override val isAddPaymentMethodAvailable: Boolean,
        override val selectedPaymentMethod: PaymentMethod?,
        override val userPaymentMethods: List<PaymentMethod.Card.User>,
        override val cashAvailabilityState: CashAvailabilityState,
        override val isShowAddPaymentMethodWarning: Boolean,
        override val walletBalanceData: WalletBalanceData,
        override val isShowRestAmountNote: Boolean,
        override val isTopUpButtonAvailable: Boolean,
        override val maxAllowedCashPayment: BigDecimal?,
        override val isDataChanged: Boolean,
        override val tabbyState: TabbyState,
        override val isDataUpdating: Boolean,
    ) : SelectPaymentState()
}
