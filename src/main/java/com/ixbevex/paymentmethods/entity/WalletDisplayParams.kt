package com.ixbevex.paymentmethods.entity

import java.io.Serializable

/**
 * Params that define is wallet available and in which state it enabled by default
 */
class WalletDisplayParams(
    val isShowWallet: Boolean,
    val isWalletSelected: Boolean
) : Serializable {

    companion object {
        /**
         * Wallet hidden and unselected; used where it must not be offered.
         */
        fun hidden() = WalletDisplayParams(
            isShowWallet = false,
            isWalletSelected = false
        )

        /**
         * Wallet shown but left unselected until the user chooses it.
         */
        fun visibleOnly() = WalletDisplayParams(
            isShowWallet = true,
            isWalletSelected = false
        )

        /**
         * Wallet shown and selected from the start.
         */
        fun default() = WalletDisplayParams(
            isShowWallet = true,
            isWalletSelected = true
        )
    }
}
