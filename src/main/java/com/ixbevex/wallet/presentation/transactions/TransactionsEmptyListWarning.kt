/*
 * Which empty-list message the transactions screen shows, NONE when transactions exist.
 */
package com.ixbevex.wallet.presentation.transactions

enum class TransactionsEmptyListWarning {
    NONE, COMMON, SELECTED_DATES, SELECTED_FILTERS
}
