/*
 * Defines the closed set of internal actions for payment selection. Plain objects signal loading,
 * error and update events. Data classes carry either a full set of values or a partial change to
 * wallet usage, the selected method or the saved card list. Because the interface is sealed, a
 * when expression over these actions can be exhaustive.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState
import java.math.BigDecimal

sealed interface SelectPaymentInternalAction {

    object LoadData : SelectPaymentInternalAction

    object LoadDataServerError : SelectPaymentInternalAction

    object LoadDataNetworkError : SelectPaymentInternalAction

    /**
     * Carries the complete set of values, unlike the narrower change actions below. A null
     * selectedPaymentMethod means nothing is selected, and reservedClientBalance and
     * maxAllowedCashPayment may also be absent.
     */
    data class DataLoaded(
        val isAddPaymentMethodAvailable: Boolean,
        val selectedPaymentMethod: PaymentMethod?,
        val userPaymentMethods: List<PaymentMethod.Card.User>,
        val cashAvailability: CashAvailabilityState,
        val isShowWallet: Boolean,
        val isWalletSelected: Boolean,
        val isWalletCanBeApplied: Boolean,
        val isShowRestAmountNote: Boolean,
        val isShowTopUpButton: Boolean,
        val walletWarningState: WalletWarningState,
        val isShowAddPaymentMethodWarning: Boolean,
        val isShowWalletCheckbox: Boolean,
        val clientBalance: BigDecimal,
        val reservedClientBalance: BigDecimal?,
        val maxAllowedCashPayment: BigDecimal?,
        val isWalletTopUpAvailable: Boolean,
        val tabbyState: TabbyState,
        val isDataChanged: Boolean
    ) : SelectPaymentInternalAction

    /**
     * Every field here also appears in DataLoaded with the same name and type, so it carries only
     * a subset of those values.
     */
    data class WalletUsageChanged(
        val isShowRestAmountNote: Boolean,
        val isWalletSelected: Boolean,
        val cashAvailability: CashAvailabilityState,
        val maxAllowedCashPayment: BigDecimal?,
        val selectedPaymentMethod: PaymentMethod?,
        val isDataChanged: Boolean,
        val tabbyState: TabbyState
    ) : SelectPaymentInternalAction

    /**
     * Unlike the other actions with a selection, selectedPaymentMethod here is non-null.
     */
    data class PaymentMethodChanged(
        val selectedPaymentMethod: PaymentMethod,
        val isDataChanged: Boolean,
    ) : SelectPaymentInternalAction

    /**
     * Unlike DataLoaded, this omits balances, cash availability and tabbyState, keeping only list,
     * selection and warning fields.
     */
    data class PaymentMethodListChanged(
        val isAddPaymentMethodAvailable: Boolean,
        val userPaymentMethods: List<PaymentMethod.Card.User>,
        val selectedPaymentMethod: PaymentMethod?,
        val isShowRestAmountNote: Boolean,
        val isShowAddPaymentMethodWarning: Boolean,
        val isShowWalletCheckbox: Boolean,
        val walletWarningState: WalletWarningState,
        val isDataChanged: Boolean,
    ) : SelectPaymentInternalAction

    object UpdateData : SelectPaymentInternalAction

    object UpdateDataError : SelectPaymentInternalAction

}
