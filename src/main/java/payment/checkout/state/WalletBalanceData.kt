/*
 * Collects wallet flags and balances in a data class, so equals, hashCode and copy cover all eight
 * fields; only reservedClientBalance may be null.
 */
package payment.checkout.state

import wallet.applicability.WalletWarningState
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
