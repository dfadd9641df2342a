/*
 * Models the rows of the wallet transaction list, from a history header with filter count and
 * dates to date labels, transactions and load-more indicators; each row answers whether it is the
 * same item as another and whether its contents match.
 */
package com.ixbevex.wallet.ui.wallet.transactionlist

import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import java.time.LocalDate

internal sealed interface WalletTransactionListItem {

    /**
     * By default any two rows of the same class are the same item, so two LoadMoreShimmer
     * instances match here, while areContentsTheSame uses equals, which for those plain classes is
     * identity and so fails.
     */
    fun isSameAs(other: Any): Boolean {
        return other::class == this::class
    }

    fun areContentsTheSame(other: Any): Boolean {
        return other == this
    }

    data class TransactionsHistoryHeader(
        val selectedFiltersCount: Int,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
    ) : WalletTransactionListItem

    data class WalletTransactionDateItem(
        val title: String,
    ) : WalletTransactionListItem {

        /**
         * Date rows match by title, so "Today" and "Today" are the same item even if other fields
         * were added.
         */
        override fun isSameAs(other: Any): Boolean {
            return other is WalletTransactionDateItem
                && other.title == title
        }
    }

    data class WalletTransactionItem(
        val transaction: WalletTransaction,
    ) : WalletTransactionListItem {

        /**
         * The id is read once at construction and drives the identity check below.
         */
        val id: String = transaction.id

        override fun isSameAs(other: Any): Boolean {
            return other is WalletTransactionItem
                && other.id == id
        }
    }

    class LoadMoreShimmer : WalletTransactionListItem

    class LoadMoreDone : WalletTransactionListItem

    class LoadMoreFailed : WalletTransactionListItem
}
