/*
 * User intents for the transactions list: reload, pick one transaction, or apply filters, which
 * carry both the chosen types and every type offered.
 */
package app.transactions.viewmodel

import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransaction

sealed interface TransactionsListAction {
    object Reload : TransactionsListAction
    class TransactionSelected(val transaction: WalletTransaction) : TransactionsListAction
    class FiltersSelected(
        val selectedFiltersSet: Set<TransactionType>,
        val types: List<TransactionType>,
    ) : TransactionsListAction
}
