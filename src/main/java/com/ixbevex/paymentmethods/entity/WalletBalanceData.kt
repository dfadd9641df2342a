/*
 * Snapshot of what the wallet block should show: visibility, checkbox and selection flags,
 * balances (the reserved one may be null), warning state and top-up availability.
 */
package com.ixbevex.paymentmethods.entity

import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState
import java.math.BigDecimal

data class WalletBalanceData(
    val isShowWallet: Boolean,
    val isShowWalletCheckbox: Boolean,
    val isWalletSelected: Boolean,
    val isWalletCanBeApplied: Boolean,
    val clientBalance: BigDecimal,
    val walletWarningState: WalletWarningState,
    val reservedClientBalance: BigDecimal?,
    val isWalletTopUpAvailable: Boolean,
)
