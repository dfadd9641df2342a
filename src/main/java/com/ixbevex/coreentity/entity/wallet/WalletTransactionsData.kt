/*
 * Pairs one page of wallet transactions with a list of WalletTransactionType values.
 */
package com.ixbevex.coreentity.entity.wallet

data class WalletTransactionsData(
    val page: WalletTransactionsPage,
    val types: List<WalletTransactionType>
)
