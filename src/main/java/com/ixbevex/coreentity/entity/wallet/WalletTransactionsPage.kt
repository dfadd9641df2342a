/*
 * A list of WalletTransaction items plus a hasMore flag, held inside WalletTransactionsData.
 */
package com.ixbevex.coreentity.entity.wallet

data class WalletTransactionsPage(
    val transactions: List<WalletTransaction>,
    val hasMore: Boolean
)
