/*
 * Holds either a WalletTopUp or a Throwable cause; being sealed, a when over it needs no else
 * branch.
 */
package com.ixbevex.coreentity.entity.wallet

sealed interface WalletTopUpResult {

    class Available(
        val topUp: WalletTopUp
    ): WalletTopUpResult

    class Unavailable(
        val cause: Throwable
    ): WalletTopUpResult
}
