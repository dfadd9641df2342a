package app.transactions.viewmodel

import app.wallet.WalletTransactionsData
import com.ixbevex.transactions.ui.transactionslist.ListLoadState
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * MVI state holder for Transactions screen.
 *
 * Responsible for:
 * - Holding the MVI state (TransactionsViewModelState)
 * - Applying reducers (pure state transitions)
 * - Exposing the current state as a StateFlow
 *
 * This layer contains NO business logic, NO network calls.
 * It only transforms state in response to events.
 */
class TransactionsStateStore {

    // ---------------------------------------------------------------------
    // BACKING MVI STATE FLOW
    // ---------------------------------------------------------------------
    private val state = MutableStateFlow(
        TransactionsViewModelState(
            loadingState = ListLoadState.PROGRESS
        )
    )

    /**
     * Public state flow observed by the ViewModel and eventually mapped to UI.
     */
    val stateFlow: StateFlow<TransactionsViewModelState> = state.asStateFlow()


    /**
     * Applies a new page of transactions from the interactor to the MVI state.
     */
    fun applyPage(transactionData: WalletTransactionsData, pageNumber: Int) {
        // update retries the lambda if another thread changed the state meanwhile, so the
        // transform must stay free of side effects.
        state.update { current ->
            // Page 0 replaces the list.
            // Otherwise append to the existing list.

            val newList = if (pageNumber == 0) {
                // Page 0 drops any earlier rows, which a refresh from the first page relies on.
                transactionData.page.transactions
            } else {
                // Later pages are appended as they are; rows repeated across pages are not
                // removed.
                current.transactionList + transactionData.page.transactions
            }

            // Reducer returns a new MVI state.
            current.copy(
                loadingState = if (transactionData.page.hasMore) ListLoadState.READY else ListLoadState.DONE,
                transactionList = newList,
                types = transactionData.types,
                currentPage = pageNumber + 1,
                isRefreshing = false,
                error = null,
            )
        }
    }

    /**
     * Applies a new date range selection.
     */
    fun setDateRange(startMillis: Long, endMillis: Long) {
        state.update { current ->
            val startDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(startMillis), ZoneId.systemDefault()).toLocalDate()
            val endDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(endMillis), ZoneId.systemDefault()).toLocalDate()

            // Clearing the list and page here keeps a later page-0 response from landing on top of
            // rows from the old range.
            current.copy(
                loadingState = ListLoadState.PROGRESS,
                transactionList = emptyList(),
                currentPage = 0,
                startDate = startDate,
                endDate = endDate,
                error = null,
            )
        }
    }

    /**
     * Applies updated type filters.
     */
    fun setTypeFilters(types: List<String>) {
        state.update { current ->
            current.copy(
                loadingState = ListLoadState.PROGRESS,
                transactionList = emptyList(),
                currentPage = 0,
                selectedFiltersSet = mutableSetOf<String>().apply { addAll(types) },
                error = null
            )
        }
    }

    fun startLoading() {
        state.update { current ->
            current.copy(loadingState = ListLoadState.PROGRESS)
        }
    }

    /**
     * Clears the error so the screen leaves the error state while the retry runs.
     */
    fun startRefresh() {
        state.update { current ->
            current.copy(
                loadingState = ListLoadState.PROGRESS,
                error = null
            )
        }
    }


    /**
     * The list is kept, so rows loaded before the failure stay shown beside the error.
     */
    fun setError(error: Throwable) {
        state.update { current ->
            current.copy(
                loadingState = ListLoadState.ERROR,
                isRefreshing = false,
                error = error
            )
        }
    }

    fun setRefreshing() {
        state.update { current ->
            current.copy(isRefreshing = true)
        }
    }


    /**
     * Filters and types stay; only the list, page and dates go back to their start values.
     */
    fun resetState() {
        state.update { current ->
            current.copy(
                loadingState = ListLoadState.PROGRESS,
                transactionList = emptyList(),
                currentPage = 0,
                startDate = null,
                endDate = null
            )
        }
    }

}
