/*
 * Turns each PaymentSelectionAction into the next PaymentSelectionState for the payment selection
 * screen. The result depends only on the previous state, the action and the WalletPayParams given
 * at construction. Loading and failure actions replace the state outright, and DataLoaded builds a
 * full DataReady from scratch. The other actions rebuild DataReady by copying most fields from the
 * old one and overriding the few the action changes. Most of those follow-up actions need a
 * DataReady to exist already, so DataLoaded must be reduced before them; only
 * PaymentMethodListChanged accepts any prior state.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import app.core.args.BaseReducer
import paymentstate.DataLoadError
import payment.checkout.state.OrderParams
import payment.checkout.state.WalletBalanceData
import payment.checkout.state.WalletPayParams

/**
 * params is read only in the DataLoaded branch, to decide whether the proceed button is shown.
 * Every later DataReady copies that flag forward unchanged.
 */
class PaymentReducer(
  private val params: WalletPayParams,
) : BaseReducer<PaymentSelectionState, PaymentSelectionAction>() {
  /**
   * Every branch returns a new state object rather than changing oldState. The when is used as an
   * expression over a sealed type, so it must stay exhaustive: adding an action means adding a
   * branch here.
   */
  override fun reduce(oldState: PaymentSelectionState, action: PaymentSelectionAction): PaymentSelectionState {
    return when (action) {
      is PaymentSelectionAction.ScreenOpened -> PaymentSelectionState.Loading
      is PaymentSelectionAction.LoadStarted -> PaymentSelectionState.Loading
      is PaymentSelectionAction.LoadFailed -> PaymentSelectionState.DataLoadFailed(DataLoadError.EmptyValue)
      is PaymentSelectionAction.DataLoaded -> {
        // The button is hidden only when the order params are the EmptyOrderParams case; any other
        // OrderParams shows it.
        val isProceedButtonShown = params.orderParams !is OrderParams.EmptyOrderParams
        // Proceed is enabled when either the wallet is checked or some method is picked. For
        // example, wallet unchecked with selectedPaymentMethod null gives false, while wallet
        // checked with no method gives true.
        val isProceedButtonEnabled = action.isWalletSelected || action.selectedPaymentMethod != null
        // A fresh load resets the transient flags: isDataUpdating goes false and any earlier error
        // message is dropped.
        PaymentSelectionState.DataReady(
          isAddPaymentMethodAvailable = action.isAddPaymentMethodAvailable,
          selectedPaymentMethod = action.selectedPaymentMethod,
          isTopUpButtonAvailable = action.isShowTopUpButton,
          isShowAddPaymentMethodWarning = action.isShowAddPaymentMethodWarning,
          walletBalanceData = createWalletBalanceData(action),
          isShowRestAmountNote = action.isShowRestAmountNote,
          brasaFenAvailability = action.brasaFenAvailability,
          cashAvailabilityState = action.cashAvailability,
          maxAllowedCashPayment = action.maxAllowedCashPayment,
          userPaymentMethods = action.userPaymentMethods,
          isProceedButtonEnabled = isProceedButtonEnabled,
          payLaterState = action.payLaterState,
          isProceedButtonShown = isProceedButtonShown,
          isDataUpdating = false,
          errorMessage = null,
          isDataChanged = action.isDataChanged,
        )
      }

      is PaymentSelectionAction.WalletUsageChanged -> {
        // Precondition: this action is valid only once DataReady exists; from Loading or
        // DataLoadFailed the cast throws ClassCastException.
        oldState as PaymentSelectionState.DataReady
        // Inside walletBalanceData only the checkbox selection changes, while balance, warning and
        // visibility flags are copied. Selection, cash limits and pay-later state come from the
        // action, and proceed is recomputed with the same rule as DataLoaded.
        PaymentSelectionState.DataReady(
          isShowAddPaymentMethodWarning = oldState.isShowAddPaymentMethodWarning,
          isTopUpButtonAvailable = oldState.isTopUpButtonAvailable,
          isAddPaymentMethodAvailable = oldState.isAddPaymentMethodAvailable,
          errorMessage = null,
          selectedPaymentMethod = action.selectedPaymentMethod,
          payLaterState = action.payLaterState,
          walletBalanceData = oldState.walletBalanceData.copy(
            isWalletSelected = action.isWalletSelected,
          ),
          isShowRestAmountNote = action.isShowRestAmountNote,
          brasaFenAvailability = oldState.brasaFenAvailability,
          cashAvailabilityState = action.cashAvailability,
          maxAllowedCashPayment = action.maxAllowedCashPayment,
          userPaymentMethods = oldState.userPaymentMethods,
          isProceedButtonEnabled = action.isWalletSelected || action.selectedPaymentMethod != null,
          isProceedButtonShown = oldState.isProceedButtonShown,
          isDataUpdating = oldState.isDataUpdating,
          isDataChanged = action.isDataChanged,
        )
      }

      is PaymentSelectionAction.PaymentMethodListChanged -> {
        // Applied only on top of loaded data; any other state stays as it is
        val oldDataReadyState = oldState as? PaymentSelectionState.DataReady
        // When the safe cast yields null, let is skipped and the elvis returns oldState itself.
        oldDataReadyState?.let {
          // Wallet selection is read from the old state, not the action, so proceed stays enabled
          // with no method picked as long as the wallet was checked. Only checkbox visibility and
          // the warning inside walletBalanceData are replaced.
          PaymentSelectionState.DataReady(
            isShowAddPaymentMethodWarning = it.isShowAddPaymentMethodWarning,
            payLaterState = it.payLaterState,
            isTopUpButtonAvailable = it.isTopUpButtonAvailable,
            errorMessage = null,
            selectedPaymentMethod = action.selectedPaymentMethod,
            userPaymentMethods = action.userPaymentMethods,
            isProceedButtonEnabled = it.walletBalanceData.isWalletSelected || action.selectedPaymentMethod != null,
            isProceedButtonShown = it.isProceedButtonShown,
            isDataUpdating = it.isDataUpdating,
            isDataChanged = action.isDataChanged,
            walletBalanceData = it.walletBalanceData.copy(
              isShowWalletCheckbox = action.isShowWalletCheckbox,
              walletWarningState = action.walletWarningState,
            ),
            isShowRestAmountNote = action.isShowRestAmountNote,
            brasaFenAvailability = it.brasaFenAvailability,
            cashAvailabilityState = it.cashAvailabilityState,
            maxAllowedCashPayment = it.maxAllowedCashPayment,
            isAddPaymentMethodAvailable = action.isAddPaymentMethodAvailable,
          )
        } ?: oldState
      }

      is PaymentSelectionAction.PaymentMethodChanged -> {
        // Same DataReady precondition as WalletUsageChanged.
        oldState as PaymentSelectionState.DataReady
        // Proceed is set to true without a check because selectedPaymentMethod is non-nullable in
        // this action, so a method is always chosen.
        PaymentSelectionState.DataReady(
          isTopUpButtonAvailable = oldState.isTopUpButtonAvailable,
          isShowAddPaymentMethodWarning = oldState.isShowAddPaymentMethodWarning,
          isAddPaymentMethodAvailable = oldState.isAddPaymentMethodAvailable,
          walletBalanceData = oldState.walletBalanceData,
          errorMessage = null,
          selectedPaymentMethod = action.selectedPaymentMethod,
          userPaymentMethods = oldState.userPaymentMethods,
          isProceedButtonEnabled = true,
          isProceedButtonShown = oldState.isProceedButtonShown,
          isDataUpdating = oldState.isDataUpdating,
          isDataChanged = action.isDataChanged,
          isShowRestAmountNote = oldState.isShowRestAmountNote,
          brasaFenAvailability = oldState.brasaFenAvailability,
          cashAvailabilityState = oldState.cashAvailabilityState,
          maxAllowedCashPayment = oldState.maxAllowedCashPayment,
          payLaterState = oldState.payLaterState,
        )
      }

      is PaymentSelectionAction.Dismissed -> {
        // Requires DataReady as well.
        oldState as PaymentSelectionState.DataReady
        // Marks a refresh in progress by setting isDataUpdating to true while keeping every shown
        // value; the error message is cleared. UpdateDataError and DataLoaded are the branches
        // that set the flag back to false.
        PaymentSelectionState.DataReady(
          isTopUpButtonAvailable = oldState.isTopUpButtonAvailable,
          isShowAddPaymentMethodWarning = oldState.isShowAddPaymentMethodWarning,
          isAddPaymentMethodAvailable = oldState.isAddPaymentMethodAvailable,
          walletBalanceData = oldState.walletBalanceData,
          errorMessage = null,
          selectedPaymentMethod = oldState.selectedPaymentMethod,
          userPaymentMethods = oldState.userPaymentMethods,
          isProceedButtonEnabled = oldState.isProceedButtonEnabled,
          isProceedButtonShown = oldState.isProceedButtonShown,
          isDataUpdating = true,
          isDataChanged = oldState.isDataChanged,
          isShowRestAmountNote = oldState.isShowRestAmountNote,
          brasaFenAvailability = oldState.brasaFenAvailability,
          cashAvailabilityState = oldState.cashAvailabilityState,
          maxAllowedCashPayment = oldState.maxAllowedCashPayment,
          payLaterState = oldState.payLaterState,
        )
      }

      is PaymentSelectionAction.UpdateDataError -> {
        // Requires DataReady as well.
        oldState as PaymentSelectionState.DataReady
        // Ends a refresh with isDataUpdating false and stores the message, keeping the selection
        // and everything else. Every other branch that builds DataReady resets errorMessage to
        // null, so the message lasts only until the next such action.
        PaymentSelectionState.DataReady(
          isTopUpButtonAvailable = oldState.isTopUpButtonAvailable,
          isShowAddPaymentMethodWarning = oldState.isShowAddPaymentMethodWarning,
          isAddPaymentMethodAvailable = oldState.isAddPaymentMethodAvailable,
          walletBalanceData = oldState.walletBalanceData,
          selectedPaymentMethod = oldState.selectedPaymentMethod,
          userPaymentMethods = oldState.userPaymentMethods,
          isProceedButtonEnabled = oldState.isProceedButtonEnabled,
          isProceedButtonShown = oldState.isProceedButtonShown,
          isDataUpdating = false,
          errorMessage = action.errorMessage,
          isDataChanged = oldState.isDataChanged,
          isShowRestAmountNote = oldState.isShowRestAmountNote,
          brasaFenAvailability = oldState.brasaFenAvailability,
          cashAvailabilityState = oldState.cashAvailabilityState,
          maxAllowedCashPayment = oldState.maxAllowedCashPayment,
          payLaterState = oldState.payLaterState,
        )
      }
    }
  }

  /**
   * Groups the wallet-related fields of DataLoaded into one WalletBalanceData; later actions
   * change it only through copy.
   */
  private fun createWalletBalanceData(action: PaymentSelectionAction.DataLoaded): WalletBalanceData {
    return WalletBalanceData(
      isShowWallet = action.isShowWallet,
      isShowWalletCheckbox = action.isShowWalletCheckbox,
      isWalletSelected = action.isWalletSelected,
      isWalletCanBeApplied = action.isWalletCanBeApplied,
      clientBalance = action.clientBalance,
      walletWarningState = action.walletWarningState,
      reservedClientBalance = action.reservedClientBalance,
      isWalletTopUpAvailable = action.isWalletTopUpAvailable,
    )
  }
}
