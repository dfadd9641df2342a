/*
 * Drives a paged transaction list: each user action first runs a reducer on the shared state
 * store, then calls loadTransactions, which reads the current state for filters and dates and
 * launches one fetch at a time, cancelling any earlier one. Results go back into the store through
 * applyPage or setError, and getMappedState passes every store state through the mapper for the
 * UI. One-off UI actions travel through a channel exposed by getEventFlow. Because the reducer
 * runs before the state is read, each load sees the filters, dates or reset that were just
 * applied.
 */
package app.transactions.viewmodel

import app.analytics.events.WalletAnalytics
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.api2.RangeFetcher
import app.navigation6.Navigation
import app.autosave.SupportTopic
import analytics5.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for:
 * - Loading transactions via MVI interactor
 * - Managing MVI state via TransactionsStateStore
 * - Mapping MVI state -> UI state via TransactionsListStateMapper
 * - Handling user actions (filters, date range, pagination)
 */
internal class TransactionsViewModel(
    private val transactionsInteractor: RangeFetcher,
    private val transactionsViewModelReducer: TransactionsStateStore,
    private val mapper: TransactionsListStateMapper,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val transactionsAnalytics: TransactionsAnalytics
) : ViewModel() {

    // ---------------------------------------------------------------------
    // MVI STATE (internal)
    // ---------------------------------------------------------------------
    private val state: StateFlow<TransactionsViewModelState> = transactionsViewModelReducer.stateFlow

    // ---------------------------------------------------------------------
    // MAPPED UI STATE
    // ---------------------------------------------------------------------
    private val mappedState: Flow<TransactionsListState> =
        MappedStateFlow(state, this)

    // ---------------------------------------------------------------------
    // UI EVENTS
    // ---------------------------------------------------------------------
    private val events = Channel<TransactionsListAction>()
    /**
     * receiveAsFlow hands each event to only one collector. The channel has no buffer, so trySend
     * drops the event unless a collector is waiting.
     */
    private val eventFlow: Flow<TransactionsListAction> = events.receiveAsFlow()

    /**
     * Holds the only fetch in flight, so a late result for an older page or filter cannot
     * overwrite newer state.
     */
    private var loadJob: Job? = null

    init {
        // Initial load
        loadTransactions(page = 0)
    }

    // ---------------------------------------------------------------------
    // INTERNAL LOADER
    // ---------------------------------------------------------------------

    private fun loadTransactions(page: Int) {
        // The snapshot is taken before launch, so the fetch uses the filters and dates as they
        // stand at this call.
        val current = getCurrentState()
        // An empty selection is sent as null rather than an empty list: {} becomes null, and
        // {"deposit"} becomes ["deposit"].
        val selectedTypes = current.selectedFiltersSet.takeIf { it.isNotEmpty() }?.toList()

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = transactionsInteractor.fetchInRange(
                page = page,
                types = selectedTypes,
                startDate = current.startDate,
                endDate = current.endDate
            )
            // Throws CancellationException if this job was cancelled while the fetch was running,
            // so a superseded fetch never reaches the reducer.
            ensureActive()

            // Page 0 replaces the list and later pages append to it. currentPage becomes page + 1,
            // so loading page 2 sets it to 3.
            result.onSuccess { data ->
                transactionsViewModelReducer.applyPage(data, page)
            }
            result.onFailure { error ->
                transactionsViewModelReducer.setError(error)
            }
        }
    }

    // ---------------------------------------------------------------------
    // PUBLIC API FOR UI
    // ---------------------------------------------------------------------

    fun onScreenOpened() {
        WalletAnalytics.logCalendarSelectionTapped(AnalyticsManager)
        events.trySend(TransactionsListAction.Reload)
    }

    /**
     * The refreshing flag stays set until applyPage or setError clears it.
     */
    fun onRefreshRequested() {
        transactionsViewModelReducer.setRefreshing()
        loadTransactions(page = 0)
    }

    fun onReset() {
        transactionsViewModelReducer.resetState()
        loadTransactions(page = 0)
    }

    /**
     * currentPage is the index after the last applied page, so after page 0 has loaded this
     * fetches page 1, and applyPage appends it.
     */
    fun refresh() {
        transactionsViewModelReducer.startRefresh()
        loadTransactions(page = getCurrentState().currentPage)
    }

    fun loadMore() {
        val current = getCurrentState()
        // Returns early whenever the current load state reports that it cannot load more.
        if (!current.loadingState.canLoadMore) return

        transactionsViewModelReducer.startLoading()
        loadTransactions(page = getCurrentState().currentPage)
    }

    // ---------------------------------------------------------------------
    // NAVIGATION
    // ---------------------------------------------------------------------

    fun onBackClicked() =
        coordinator.execute(Navigation.Action.EmptyAction())

    fun onOrderClicked(orderId: String) =
        coordinator.execute(Navigation.Action.OrderDetailsAction(orderId))

    fun onOrderDetailsClicked(orderId: String) =
        coordinator.execute(Navigation.Action.OrderRemoveAction(orderId))

    fun onFilterTriggered(trigger: SupportTopic.TransactionsTopic) =
        coordinator.execute(Navigation.Action.TriggerAction(trigger))

    fun onShareClicked() {
        transactionsAnalytics.logShareClicked()
        val current = getCurrentState()
        // Sends a copy of the selected filters together with the types list that came with the
        // last applied page.
        events.trySend(
            TransactionsListAction.FiltersSelected(
                current.selectedFiltersSet.toSet(),
                current.types
            )
        )
    }

    fun onTransactionClicked(transactionId: String) {
        val current = getCurrentState()
        val transaction = current.transactionList
            .firstOrNull { it.transactionId == transactionId }

        // An unknown id sends nothing. If ids repeat, the first matching transaction is the one
        // sent.
        if (transaction != null) {
            events.trySend(TransactionsListAction.TransactionSelected(transaction))
        }
    }

    // ---------------------------------------------------------------------
    // FILTERS / DATE RANGE
    // ---------------------------------------------------------------------

    fun onDateRangeSelected(startMillis: Long, endMillis: Long) {
        // The reducer has already cleared the list and reset currentPage to 0, so this load starts
        // fresh with the new dates.
        transactionsViewModelReducer.setDateRange(startMillis, endMillis)
        loadTransactions(page = 0)
    }

    fun onTypesSelected(types: List<String>) {
        transactionsViewModelReducer.setTypeFilters(types)
        loadTransactions(page = 0)
    }

    // ---------------------------------------------------------------------
    // STATE ACCESSORS
    // ---------------------------------------------------------------------

    fun getEventFlow(): Flow<TransactionsListAction> = eventFlow

    fun getMappedState(): Flow<TransactionsListState> = mappedState

    /**
     * Reads the value synchronously. Reducer updates are applied at once, so a read right after a
     * reducer call sees its result.
     */
    private fun getCurrentState(): TransactionsViewModelState = state.value

    // ---------------------------------------------------------------------
    // MAPPED STATE FLOW
    // ---------------------------------------------------------------------
    private class MappedStateFlow(
        private val source: Flow<TransactionsViewModelState>,
        private val viewModel: TransactionsViewModel
    ) : Flow<TransactionsListState> {
        /**
         * Each collector starts its own collection of the store flow and maps every state it
         * receives. StateFlow conflation means a slow collector may skip intermediate states.
         */
        override suspend fun collect(collector: FlowCollector<TransactionsListState>) {
            source.collect { internal ->
                val mapped = viewModel.mapper.toState(internal)
                collector.emit(mapped)
            }
        }
    }
}
