/*
 * Turns TransactionsViewModelState into the state the transactions list renders, choosing between
 * a full-screen error, full-screen loading and content.
 */
package app.transactions.viewmodel

import app.transactions.error.FullScreenErrorBinder
import app.transactions.viewmodel.TransactionsListState.Content
import app.transactions.viewmodel.TransactionsListState.FullScreenError
import app.transactions.viewmodel.TransactionsListState.Loading
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.transactions.ui.transactionslist.ListLoadState
import java.time.LocalDate
import com.ixbevex.coreentity.entity.wallet.TransactionType

class TransactionsListStateMapper {

    /**
     * Full-screen error and loading apply only while the list is empty, and error is checked
     * first. So an error, or a PROGRESS page load, with items already shown still yields Content.
     */
    fun toState(viewModelState: TransactionsViewModelState): TransactionsListState {
        return if (viewModelState.error != null && viewModelState.transactionList.isEmpty()) {
            FullScreenError(FullScreenErrorBinder.fromError(viewModelState.error))
        } else if (
            viewModelState.loadingState == ListLoadState.PROGRESS &&
            viewModelState.transactionList.isEmpty()
        ) {
            Loading
        } else {
            buildContent(
                viewModelState.loadingState,
                viewModelState.transactionList,
                viewModelState.selectedFiltersSet,
                viewModelState.startDate,
                viewModelState.endDate,
                viewModelState.isRefreshing,
            )
        }
    }

    private fun buildContent(
        loadNextPageState: ListLoadState,
        transactions: List<WalletTransaction>,
        selectedFiltersSet: Set<TransactionType>,
        startDate: LocalDate?,
        endDate: LocalDate?,
        isRefreshing: Boolean,
    ): Content {
        // toList takes a snapshot, so later changes to the source list do not leak into the
        // emitted state.
        return Content(
            transactions = transactions.toList(),
            loadNextPageState = loadNextPageState,
            selectedFiltersCount = selectedFiltersSet.size,
            startDate = startDate,
            endDate = endDate,
            emptyListWarning =
                when {
                    // The cases are checked in order. With no transactions, a non-empty filter set
                    // wins over dates, so one filter plus a startDate gives SELECTED_FILTERS. Only
                    // startDate is tested, so an endDate alone gives COMMON.
                    transactions.isNotEmpty() -> AnalyticsEvent.NONE
                    selectedFiltersSet.isNotEmpty() -> AnalyticsEvent.SELECTED_FILTERS
                    startDate != null -> AnalyticsEvent.SELECTED_DATES
                    else -> AnalyticsEvent.COMMON
                },
            isRefreshing = isRefreshing,
        )
    }
}
