/*
 * Pairs one page of wallet transactions with a list of transaction types.
 */
package app.wallet

import com.ixbevex.coreentity.entity.wallet.TransactionType

data class WalletTransactionsData(
    val page: WalletTransactionsPage,
    val types: List<TransactionType>
)
