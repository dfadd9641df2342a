/*
 * Rows of the transaction history and their diff checks: by default any two rows of one class are
 * the same item, and their content matches when they are equal.
 */
package com.ixbevex.transactions.ui.transactionslist

import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import java.time.LocalDate

internal sealed interface TransactionsListItem {
    fun isSameContent(other: Any): Boolean = other == this
    fun isSameItem(other: Any): Boolean = other.javaClass == javaClass

    /**
     * These classes do not override equals, so a new instance never has the same content as the
     * old one and is rebound.
     */
    class ProgressItem : TransactionsListItem
    class ErrorItem : TransactionsListItem
    class EndOfListItem : TransactionsListItem

    data class WalletTransactionItem(val transaction: WalletTransaction) : TransactionsListItem {
        val transactionId: String = transaction.id
        override fun isSameItem(other: Any): Boolean = other is WalletTransactionItem && other.transactionId == transactionId
    }
    data class WalletTransactionDateItem(val title: String) : TransactionsListItem {
        override fun isSameItem(other: Any): Boolean = other is WalletTransactionDateItem && other.title == title
    }
    data class TransactionsHistoryHeader(
        val selectedFiltersCount: Int,
        val startDate: LocalDate?,
        val endDate: LocalDate?
    ) : TransactionsListItem
}
