/*
 * One page of wallet transactions, with a hasMore flag for paging.
 */
package app.wallet

import com.ixbevex.coreentity.entity.wallet.WalletTransaction

data class WalletTransactionsPage(
    val transactions: List<WalletTransaction>,
    val hasMore: Boolean
)
