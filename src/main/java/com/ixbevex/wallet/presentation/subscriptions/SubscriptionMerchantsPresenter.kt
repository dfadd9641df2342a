/*
 * Drives a paged, searchable list of merchants for one subscription. The first page loads when the
 * view first attaches and again for each settled search query. Later pages load on loadMore or on
 * retry, and the rows are rebuilt around a trailing footer row. The nested PagingState holds the
 * query, the next page number, whether more pages exist and whether the last fetch failed, and
 * withPaging updates it before the row-building map runs. items mirrors what the view shows, and
 * it decides whether a retry restarts from the first page or refetches the next one.
 */
package com.ixbevex.wallet.presentation.subscriptions

import io.reactivex.Observable
import io.reactivex.Single
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackMerchantsListShownEvent
import com.ixbevex.analytics.events.trackSearchUsedEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import io.reactivex.functions.Predicate
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature
import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.InjectViewState
import timber.log.Timber
import java.util.concurrent.TimeUnit

@InjectViewState
class SubscriptionMerchantsPresenter(
    private val args: SubscriptionMerchantsFeature.Arguments,
    private val walletSubscriptionInteractor: WalletSubscriptionInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val coordinator: FeatureCoordinator<SubscriptionMerchantsFeature.Action>
) : RxMvpPresenter<SubscriptionMerchantsView>() {
    private val subscriptionId = args.subscriptionId
    private val pagingState = PagingState()
    /**
     * The relay has no starting value, so both search streams emit only after the first
     * onSearchQueryChanged call.
     */
    private val searchSubject = BehaviorRelay.create<String>()

    /**
     * Handle for the running first-page or next-page load; fetchNextPage starts a new page only
     * while this is null or disposed.
     */
    var loadDisposable: Disposable? = null
        private set

    private var items: List<SubscriptionMerchantItem> = emptyList()
    private var merchantListLogged = false

    override fun onFirstViewAttach() {
        viewState.showShimmer()
        loadDisposable = loadFirstPage(null).subscribe(::setItems, ::handleError)

        subscribeToSearch()
    }


    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
    }

    private fun setItems(items: List<SubscriptionMerchantItem>) {
        // The shown event fires once per presenter, on the first setItems call, whatever rows that
        // call carries, including the Searching placeholder.
        if (!merchantListLogged) {
            Analytics.trackMerchantsListShownEvent(
                subscriptionId = subscriptionId,
                subscriptionName = args.subscriptionName
            )
            merchantListLogged = true
        }

        // Qualified because the parameter shadows the field.
        this@SubscriptionMerchantsPresenter.items = items
        viewState.showItems(items)
    }

    private fun loadFirstPage(query: String?): Single<List<SubscriptionMerchantItem>> {
        // The reset runs when this method is called, not on subscription, so the request below
        // always asks for page 0, and items stays empty until the result arrives.
        pagingState.reset(query)
        items = emptyList()

        return with(PagingState) {
            // Blank queries are sent as an empty string.
            walletSubscriptionInteractor.getWalletSubscriptionMerchants(
                subscriptionId = subscriptionId,
                page = pagingState.page,
                size = PER_PAGE,
                query = query?.takeIf { it.isNotBlank() }.orEmpty()
            ).withPaging(pagingState)
        }
            // Map the loaded merchants to list items
            .map { merchants ->
                if (merchants.isNotEmpty()) {
                    // withPaging's doOnSuccess runs before this map, so hasMore already reflects
                    // this page: 30 merchants give 30 rows plus the LoadingMore footer, while 12
                    // merchants give just 12 rows.
                    buildList {
                        merchants.forEach { add(SubscriptionMerchantItem.Merchant(it)) }
                        if (pagingState.hasMore) add(SubscriptionMerchantItem.LoadingMore)
                    }
                } else {
                    listOf(SubscriptionMerchantItem.NoResults)
                }
            }
    }


    fun onBackClicked() {
        coordinator.execute(
            SubscriptionMerchantsFeature.Action.Exit()
        )
    }

    fun loadMore() {
        fetchNextPage(force = false)
    }

    fun onRetryClicked() {
        // Empty items means the first page failed and handleError cleared it, so the first page is
        // reloaded with the stored query. Otherwise the list stays and only the next page is
        // refetched, forced past the failed flag.
        if (items.isEmpty()) {
            viewState.showShimmer()
            loadDisposable =
                loadFirstPage(pagingState.query).subscribe(::setItems, ::handleError)
        } else {
            fetchNextPage(force = true)
        }
    }

    fun onSearchQueryChanged(text: String?) {
        searchSubject.accept(text.orEmpty())
    }

    private fun fetchNextPage(force: Boolean) {
        // A page starts only when no load is held, more pages exist, and either the caller forces
        // it or the last fetch did not fail. This stops scrolling alone from repeatedly hitting a
        // failing page.
        if ((loadDisposable?.isDisposed != false) && pagingState.hasMore && (force || !pagingState.failed)) {
            loadDisposable =
                with(PagingState) {
                    walletSubscriptionInteractor.getWalletSubscriptionMerchants(
                        subscriptionId = subscriptionId,
                        page = pagingState.page,
                        size = PER_PAGE,
                        query = pagingState.query.orEmpty()
                    )
                        // Show the loading footer while the next page is requested
                        .doOnSubscribe {
                            // items must be non-empty here. Its last row, a LoadingError after a
                            // failure, is swapped for the LoadingMore footer before the request
                            // goes out.
                            val last = items.last()
                            if (last != SubscriptionMerchantItem.LoadingMore) {
                                setItems(buildList {
                                    addAll(items)
                                    set(lastIndex, SubscriptionMerchantItem.LoadingMore)
                                })
                            }
                        }
                        .withPaging(pagingState)
                }
                    // Replace the footer with the new merchants
                    .map { merchants ->
                        buildList {
                            // items already ends with the footer set above, so the last row is
                            // dropped before appending: 30 merchants plus the footer, followed by
                            // a full page of 30, gives 60 merchants and a new footer, 61 rows.
                            addAll(items)
                            removeAt(lastIndex)
                            merchants.forEach { add(SubscriptionMerchantItem.Merchant(it)) }
                            if (pagingState.hasMore) {
                                add(SubscriptionMerchantItem.LoadingMore)
                            }
                        }
                    }
                    // On failure, put an error item in place of the footer
                    .onErrorReturn { throwable ->
                        Timber.e(throwable)
                        // markFailed has already run inside withPaging, and returning a list keeps
                        // the error away from handleError. The loaded rows therefore stay, and
                        // because page was not advanced, the next retry fetches the same page.
                        buildList {
                            addAll(items)
                            set(lastIndex, SubscriptionMerchantItem.LoadingError)
                        }
                    }.subscribe(::setItems, ::handleError)

        }
    }

    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        // Clearing items sends the next retry down the first-page path.
        items = emptyList()
        viewState.showError(ErrorViewBinder.fromException(throwable))
    }

    private fun subscribeToSearch() {

        // Reload the first page for each settled query; errors are handled
        // per query so the search stream keeps running
        addDisposable(
            searchSubject
                .distinctUntilChanged()
                .debounce(
                    SEARCH_DEBOUNCE_MS,
                    TimeUnit.MILLISECONDS,
                    schedulerProvider.computation()
                )
                .observeOn(schedulerProvider.result())
                .switchMap {
                    // switchMap drops the previous query's load when a new query arrives, and the
                    // load built here resets paging as soon as the query is mapped.
                    loadFirstPage(it)
                        .doOnSubscribe {
                            // Cancels any first-page or next-page load started outside this
                            // stream, so its result cannot overwrite the search results.
                            loadDisposable?.dispose()
                            setItems(listOf(SubscriptionMerchantItem.Searching))
                        }.doOnError(::handleError)
                        .toObservable()
                        .onErrorResumeNext(Observable.empty())

                }
                        .subscribe(::setItems, ::handleError)

        )

        // Report non-empty queries once typing has settled
        addDisposable(
            searchSubject
                .debounce(
                    SEARCH_ANALYTICS_DEBOUNCE_MS,
                    TimeUnit.MILLISECONDS,
                    schedulerProvider.computation()
                )
                .filter(NonEmptyPredicate)
                .subscribe { query ->
                    Analytics.trackSearchUsedEvent(
                        subscriptionId = subscriptionId,
                        terms = query
                    )
                }

        )
    }

    companion object {
        /**
         * Also the size PagingState compares a loaded page against to decide whether more pages
         * exist.
         */
        private const val PER_PAGE = 30
        private const val SEARCH_DEBOUNCE_MS = 800L
        private const val SEARCH_ANALYTICS_DEBOUNCE_MS = 2000L
    }

    private class PagingState {
        var query: String? = null
            private set
        var page: Int = 0
            private set
        var hasMore: Boolean = true
            private set
        var failed: Boolean = false
            private set

        /**
         * Sets the query, page 0 and hasMore, and leaves failed as it was; only a successful page
         * clears it.
         */
        fun reset(newQuery: String?) {
            query = newQuery
            page = 0
            hasMore = true
        }

        private fun onPageLoaded(items: List<*>) {
            // A short page ends paging: with PER_PAGE at 30, 30 items keep hasMore true and
            // advance page, while 29 set it false.
            hasMore = items.size == PER_PAGE
            page++
            failed = false
        }

        private fun markFailed() {
            failed = true
        }

        companion object {
            // Updates the paging state when a page loads or fails
            fun <T : List<*>> Single<T>.withPaging(state: PagingState): Single<T> {
                // doOnSuccess and doOnError sit upstream of any map or onErrorReturn the caller
                // adds, so the state is updated before those operators run.
                return this.doOnSuccess { state.onPageLoaded(it) }
                    .doOnError { state.markFailed() }
            }
        }
    }

    /**
     * Whitespace-only queries pass this test, though the first-page request sends them as an empty
     * string.
     */
    private object NonEmptyPredicate : Predicate<String> {
        override fun test(t: String): Boolean {
            return t.isNotEmpty()
        }

    }

}
