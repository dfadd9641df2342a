/*
 * Controls how the wallet appears on the selection screen using two flags. The three factories
 * cover the common cases: default shows and preselects the wallet, visibleOnly shows it
 * unselected, and hidden neither shows nor selects it.
 */
package com.ixbevex.paymentmethodstopup.entity

import java.io.Serializable

class WalletDisplayWithTopUpParams(
    val isShowWallet: Boolean,
    val isWalletSelected: Boolean
) : Serializable {

    companion object {

        fun default() = WalletDisplayWithTopUpParams(
            isShowWallet = true,
            isWalletSelected = true
        )

        fun visibleOnly() = WalletDisplayWithTopUpParams(
            isShowWallet = true,
            isWalletSelected = false
        )

        fun hidden() = WalletDisplayWithTopUpParams(
            isShowWallet = false,
            isWalletSelected = false
        )

    }
}
