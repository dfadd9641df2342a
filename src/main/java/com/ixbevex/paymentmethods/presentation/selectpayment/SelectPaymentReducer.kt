/*
 * Turns each internal action of the payment selection screen into the next SelectPaymentState.
 * Loading actions replace the state outright: LoadData gives DataLoading, DataLoaded builds a full
 * DataReady, and the two error actions give DataLoadFailed. The other actions patch an existing
 * DataReady through copy, so they are only valid after a DataLoaded; on any other state the cast
 * throws ClassCastException.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import com.ixbevex.coreui.utils.Reducer
import com.ixbevex.paymentmethods.entity.DataLoadErrorType
import com.ixbevex.paymentmethods.entity.WalletBalanceData
import javax.inject.Inject

class SelectPaymentReducer @Inject constructor() :
    Reducer<SelectPaymentInternalAction, SelectPaymentState>() {

    override fun reduceState(
        oldState: SelectPaymentState,
        action: SelectPaymentInternalAction
    ): SelectPaymentState {
        // The patch branches touch only their own fields. WalletUsageChanged and
        // PaymentMethodListChanged also copy walletBalanceData, changing isWalletSelected or the
        // checkbox and warning fields while keeping the balances from the last load.
        // PaymentMethodChanged sets only the selection and isDataChanged.
        return when (action) {
            is SelectPaymentInternalAction.LoadData-> {
                SelectPaymentState.DataLoading
            }
            is SelectPaymentInternalAction.DataLoaded -> {
                // Rebuilds everything from the action and discards any previous DataReady. It
                // always clears isDataUpdating, so a refresh that ends in DataLoaded leaves its
                // updating state. The flat wallet fields are grouped into WalletBalanceData, and
                // the action's isShowTopUpButton lands in isTopUpButtonAvailable.
                SelectPaymentState.DataReady(
                    isAddPaymentMethodAvailable = action.isAddPaymentMethodAvailable,
                    isDataUpdating = false,
                    selectedPaymentMethod = action.selectedPaymentMethod,
                    userPaymentMethods = action.userPaymentMethods,
                    isShowAddPaymentMethodWarning = action.isShowAddPaymentMethodWarning,
                    cashAvailabilityState = action.cashAvailability,
                    walletBalanceData = WalletBalanceData(
                        isShowWallet = action.isShowWallet,
                        isShowWalletCheckbox = action.isShowWalletCheckbox,
                        isWalletSelected = action.isWalletSelected,
                        isWalletCanBeApplied = action.isWalletCanBeApplied,
                        clientBalance = action.clientBalance,
                        walletWarningState = action.walletWarningState,
                        reservedClientBalance = action.reservedClientBalance,
                        isWalletTopUpAvailable = action.isWalletTopUpAvailable
                    ),
                    isShowRestAmountNote = action.isShowRestAmountNote,
                    isTopUpButtonAvailable = action.isShowTopUpButton,
                    maxAllowedCashPayment = action.maxAllowedCashPayment,
                    isDataChanged = action.isDataChanged,
                    tabbyState = action.tabbyState
                )
            }
            is SelectPaymentInternalAction.LoadDataServerError -> {
                // Server and network failures lead to the same state and differ only in the
                // DataLoadErrorType they carry.
                SelectPaymentState.DataLoadFailed(DataLoadErrorType.ServerError)
            }
            is SelectPaymentInternalAction.LoadDataNetworkError -> {
                SelectPaymentState.DataLoadFailed(DataLoadErrorType.NetworkError)
            }
            // Marks a refresh in progress while keeping the loaded data; unlike LoadData it does
            // not drop to DataLoading.
            SelectPaymentInternalAction.UpdateData -> {
                (oldState as SelectPaymentState.DataReady).copy(isDataUpdating = true)
            }
            // A failed refresh only clears the flag, so the data from before the refresh stays in
            // the state instead of turning into DataLoadFailed.
            SelectPaymentInternalAction.UpdateDataError -> {
                (oldState as SelectPaymentState.DataReady).copy(isDataUpdating = false)
            }
            is SelectPaymentInternalAction.WalletUsageChanged -> {
                (oldState as SelectPaymentState.DataReady).copy(
                    selectedPaymentMethod = action.selectedPaymentMethod,
                    cashAvailabilityState = action.cashAvailability,
                    walletBalanceData = oldState.walletBalanceData.copy(
                        isWalletSelected = action.isWalletSelected
                    ),
                    maxAllowedCashPayment = action.maxAllowedCashPayment,
                    isDataChanged = action.isDataChanged,
                    isShowRestAmountNote = action.isShowRestAmountNote,
                    tabbyState = action.tabbyState
                )
            }
            is SelectPaymentInternalAction.PaymentMethodListChanged -> {
                (oldState as SelectPaymentState.DataReady).copy(
                    isAddPaymentMethodAvailable = action.isAddPaymentMethodAvailable,
                    selectedPaymentMethod = action.selectedPaymentMethod,
                    walletBalanceData = oldState.walletBalanceData.copy(
                        isShowWalletCheckbox = action.isShowWalletCheckbox,
                        walletWarningState = action.walletWarningState
                    ),
                    userPaymentMethods = action.userPaymentMethods,
                    isDataChanged = action.isDataChanged,
                    isShowRestAmountNote = action.isShowRestAmountNote
                )
            }
            is SelectPaymentInternalAction.PaymentMethodChanged -> {
                (oldState as SelectPaymentState.DataReady).copy(
                    selectedPaymentMethod = action.selectedPaymentMethod,
                    isDataChanged = action.isDataChanged
                )
            }
        }
    }
}
