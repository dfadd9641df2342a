/*
 * Screen states for the transactions list, as produced by TransactionsListStateMapper: a
 * full-screen loading state, a full-screen error, or the list content.
 */
package app.transactions.viewmodel

import app.transactions.error.FullScreenErrorBinder
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.transactions.ui.transactionslist.ListLoadState
import java.time.LocalDate
import analytics5.AnalyticsEvent

sealed interface TransactionsListState {

    object Loading : TransactionsListState
    data class FullScreenError(val binder: FullScreenErrorBinder) : TransactionsListState

    /**
     * selectedFiltersCount is the size of the chosen filter set, and emptyListWarning is NONE
     * whenever transactions is non-empty.
     */
    data class Content(
        val transactions: List<WalletTransaction>,
        val loadNextPageState: ListLoadState,
        val selectedFiltersCount: Int,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val emptyListWarning: AnalyticsEvent,
        val isRefreshing: Boolean,
    ) : TransactionsListState
}
