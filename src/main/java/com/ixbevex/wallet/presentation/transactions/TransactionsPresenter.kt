/*
 * Loads wallet transactions page by page and pushes them to the view, keeping the accumulated
 * list, page number, loading state, type filters and date range as shared state. onLoadNextPage
 * requests the current page; handleNextPage appends results and advances the page, and handleError
 * marks loading as failed. Filter or date changes, cancelling dates and refresh all go through
 * resetAndReload, which clears the list and restarts from page zero.
 */
package com.ixbevex.wallet.presentation.transactions

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackTappedUponTransactionCalendarSelectionEvent
import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransactionsData
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.wallet.ui.transactions.TransactionsFeature.Action
import com.ixbevex.wallet.ui.wallet.transactionlist.TransactionsLoadingState
import com.ixbevex.wallet.utils.ErrorViewBinder
import io.reactivex.disposables.Disposable

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
internal class TransactionsPresenter @Inject constructor(
    private val transactionsInteractor: TransactionsInteractor,
    private val coordinator: FeatureCoordinator<Action>,
) : RxMvpPresenter<TransactionsView>() {

    /**
     * Zero-based page to request next; advanced only after a page reports more data.
     */
    private var currentPage = 0
    private var loadingState = TransactionsLoadingState.READY
    private val transactionList: MutableList<WalletTransaction> = ArrayList()
    /**
     * Transaction types from the latest successful page, offered in the filter selector; empty
     * until one arrives.
     */
    private var types: List<WalletTransactionType> = emptyList()
    private val selectedFiltersSet: MutableSet<TransactionType> = mutableSetOf()
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private var pageDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onLoadNextPage()
    }

    fun onBackClicked() {
        coordinator.execute(Action.Exit())
    }

    fun onShowTransaction(id: String) {
        val transaction = transactionList.firstOrNull { it.id == id } ?: return
        viewState.showTransactionInfo(transaction)
    }

    fun onLoadNextPage(isRefresh: Boolean = false) {
        // Nothing is requested unless the loading state allows more pages; resetAndReload sets it
        // to READY before calling here.
        if (!loadingState.canLoadMore) return
        setProgressState(isRefresh)
        // An empty filter set is sent as null rather than an empty list.
        val filters = if (selectedFiltersSet.isEmpty()) null else selectedFiltersSet.toList()
        // A reload drops the page still in flight, so its result cannot land in the new list.
        pageDisposable?.dispose()
        val disposable = transactionsInteractor.getTransactions(currentPage, filters, startDate, endDate)
            .doAfterTerminate { viewState.showRefreshing(false) }
            .subscribe(::handleNextPage, ::handleError)
        pageDisposable = disposable
        addDisposable(disposable)
    }

    /**
     * Marks loading as in progress, then with no transactions yet shows a refresh spinner or
     * full-screen shimmer, otherwise redraws the list so its loading state appears.
     */
    private fun setProgressState(isRefreshing: Boolean) {
        loadingState = TransactionsLoadingState.PROGRESS
        //first time loading - full screen progress
        if (transactionList.isEmpty()) {
            if (isRefreshing) {
                viewState.showRefreshing(true)
            } else {
                viewState.showFullScreenLoadingShimmer()
            }
        } else {
            //there are already some transactions - show one more item with progress
            setTransactionsList()
        }
    }

    /**
     * When page 0 arrives with hasMore true, state becomes READY and currentPage becomes 1 for the
     * next call; with hasMore false, state becomes DONE and the page stays put.
     */
    private fun handleNextPage(transactions: WalletTransactionsData) {
        this.types = transactions.types
        transactionList += transactions.page.transactions
        if (!transactions.page.hasMore) {
            loadingState = TransactionsLoadingState.DONE
        } else {
            loadingState = TransactionsLoadingState.READY
            currentPage++
        }
        setTransactionsList()
        setTransactionsEmptyState()
    }

    /**
     * The page number is not advanced, so the next load retries the same page.
     */
    private fun handleError(error: Throwable) {
        //transaction loading error
        loadingState = TransactionsLoadingState.ERROR
        //error on first time loading
        if (transactionList.isEmpty()) {
            viewState.showFullScreenLoadingError(ErrorViewBinder.fromException(error))
        } else {
            //some transactions already loaded - display error on item
            setTransactionsList()
        }
    }

    private fun setTransactionsList() {
        // Sends a copy of the list, so later appends or clears here do not alter what the view
        // already holds.
        viewState.showWalletTransactions(
            transactions = transactionList.toList(),
            loadNextPageState = loadingState,
            selectedFiltersCount = selectedFiltersSet.size,
            startDate = startDate,
            endDate = endDate,
        )
    }

    /**
     * Checked in order: transactions give NONE, then filters, then a start date; an empty result
     * with one filter and a date range gives SELECTED_FILTERS.
     */
    private fun setTransactionsEmptyState() {
        val warning = if (transactionList.isNotEmpty()) {
            TransactionsEmptyListWarning.NONE
        } else if (selectedFiltersSet.isNotEmpty()) {
            TransactionsEmptyListWarning.SELECTED_FILTERS
        } else if (startDate != null) {
            TransactionsEmptyListWarning.SELECTED_DATES
        } else {
            TransactionsEmptyListWarning.COMMON
        }
        viewState.showTransactionsEmptyListWarning(warning)
    }

    fun onCalendarClick() {
        Analytics.trackTappedUponTransactionCalendarSelectionEvent()
        viewState.showDateSelector()
    }

    fun onCancelDatesClick() {
        startDate = null
        endDate = null
        resetAndReload()
    }

    fun onFilterClick() {
        viewState.showTransactionTypesSelector(
            selectedFiltersSet = selectedFiltersSet.toSet(),
            types = types,
        )
    }

    /**
     * Replaces the filter set wholesale; duplicates collapse and an empty list removes all
     * filters.
     */
    fun onTypesSelected(types: List<TransactionType>) {
        selectedFiltersSet.clear()
        selectedFiltersSet.addAll(types)
        resetAndReload()
    }

    /**
     * Clearing the list first makes setProgressState choose a full-screen indicator, and the
     * request starts at page zero.
     */
    private fun resetAndReload(isRefresh: Boolean = false) {
        transactionList.clear()
        loadingState = TransactionsLoadingState.READY
        currentPage = 0
        onLoadNextPage(isRefresh)
    }

    /**
     * Epoch millis become dates in the device time zone: 0 ms gives 1970-01-01 at UTC+3 but
     * 1969-12-31 at UTC-5.
     */
    fun onDatesSelected(startDateMillis: Long, endDateMillis: Long) {
        startDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(startDateMillis), ZoneId.systemDefault()).toLocalDate()
        endDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(endDateMillis), ZoneId.systemDefault()).toLocalDate()
        resetAndReload()
    }

    fun onOpenSupportConversation(trigger: SupportConversationTrigger.Transactions) {
        coordinator.execute(Action.OpenSupportConversation(trigger))
    }

    fun onOrderDetails(orderId: String) {
        coordinator.execute(Action.OpenOrderDetails(orderId))
    }

    /**
     * Passes isRefresh so the cleared list shows the refresh indicator instead of the shimmer.
     */
    fun onRefreshRequested() {
        resetAndReload(isRefresh = true)
    }
}
