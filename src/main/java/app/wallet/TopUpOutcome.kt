/*
 * Wallet top-up outcome: success carries the WalletTopUp, and error keeps its Throwable private.
 */
package app.wallet

import com.ixbevex.coreentity.entity.wallet.WalletTopUp

sealed interface TopUpOutcome {
    class TopUpSuccess(
        val topUp: WalletTopUp
    ): TopUpOutcome

    class TopUpError(

        private val cause: Throwable
    ): TopUpOutcome
}
