/*
 * Lists every event the payment selection reducer handles, as a sealed interface so the reducer's
 * when stays exhaustive. The object cases carry no data and drive the Loading, failure and refresh
 * transitions. The data classes carry either everything DataLoaded needs to build a full state or
 * the values later actions lay over an existing one.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import checkout.PaymentDecision
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.SimpleAvailability
import java.math.BigDecimal
import payment.checkout.state.PayLaterState
import wallet.applicability.WalletWarningState

sealed interface PaymentSelectionAction {
  object ScreenOpened : PaymentSelectionAction
  /**
   * Reduced to Loading, like ScreenOpened.
   */
  object LoadStarted : PaymentSelectionAction
  /**
   * Yields DataLoadFailed with DataLoadError.EmptyValue whatever went wrong, since it carries no
   * details.
   */
  object LoadFailed : PaymentSelectionAction

  /**
   * selectedPaymentMethod is non-nullable, which is why the reducer enables proceed for this
   * action without a check.
   */
  data class PaymentMethodChanged(
    val selectedPaymentMethod: PaymentMethod2,
    val isDataChanged: Boolean,
  ) : PaymentSelectionAction

  data class WalletUsageChanged(
    val isShowRestAmountNote: Boolean,
    val isWalletSelected: Boolean,
    val cashAvailability: PaymentDecision,
    val maxAllowedCashPayment: BigDecimal?,
    val selectedPaymentMethod: PaymentMethod2?,
    val isDataChanged: Boolean,
    val payLaterState: PayLaterState?,
  ) : PaymentSelectionAction

  /**
   * Carries every field needed to build DataReady from scratch; the reducer bundles the wallet
   * fields into WalletBalanceData.
   */
  data class DataLoaded(
    val isAddPaymentMethodAvailable: Boolean,
    val selectedPaymentMethod: PaymentMethod2?,
    val userPaymentMethods: List<PaymentMethod2.CardPayment2.UserCardPayment>,
    val brasaFenAvailability: SimpleAvailability,
    val cashAvailability: PaymentDecision,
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
    val payLaterState: PayLaterState?,
    val isDataChanged: Boolean,
  ) : PaymentSelectionAction

  data class PaymentMethodListChanged(
    val isAddPaymentMethodAvailable: Boolean,
    val userPaymentMethods: List<PaymentMethod2.CardPayment2.UserCardPayment>,
    val selectedPaymentMethod: PaymentMethod2?,
    val isShowRestAmountNote: Boolean,
    val isShowAddPaymentMethodWarning: Boolean,
    val isShowWalletCheckbox: Boolean,
    val walletWarningState: WalletWarningState,
    val isDataChanged: Boolean,
  ) : PaymentSelectionAction

  /**
   * The message is stored in DataReady.errorMessage and kept until the next action rebuilds the
   * state.
   */
  data class UpdateDataError(val errorMessage: String) : PaymentSelectionAction

  /**
   * Sets isDataUpdating on the loaded state and requires that state to already be DataReady.
   */
  object Dismissed : PaymentSelectionAction
}
