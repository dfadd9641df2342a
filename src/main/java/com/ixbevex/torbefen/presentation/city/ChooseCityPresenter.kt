/*
 * Drives a city picker: on each view attach it loads the city list together with the selected ids
 * and shows them, optionally filtered by a trimmed search query. The full list is cached in
 * cities, so searching and resetting reuse it instead of fetching again, and only the latest load
 * held in loadDisposable stays subscribed. Choosing a city either commits it as current (select,
 * save, reload delivery locations, track analytics, clear filters, notify the session) or, when
 * not marked selected, only stores the full city as pending. Both paths then send a Navigate event
 * to the coordinator.
 */
package com.ixbevex.torbefen.presentation.city

import app.analytics.events.ScreenDestination
import app.analytics.events.trackCitiesViewed
import app.analytics.events.trackCurrentCityChanged
import app.format.WelleLorIds
import cityscreens.CartContract
import com.ixbevex.more.presentation.city.ChooseCityView
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import filters.CatalogFiltersMemoryStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.chat.state.ValueStream
import area.service.AreaService
import interactor.SessionRevampInteractor
import analytics5.AnalyticsManager
import java.io.IOException

@InjectViewState
class ChooseCityPresenter(
    private val cityChangedSource: ScreenDestination,
    private val welleLorInteractor: AreaService,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val sessionRevampInteractor: SessionRevampInteractor,
    private val pendingWelleLorObservableValue: ValueStream<WelleLor>,
    private val filtersMemoryStore: CatalogFiltersMemoryStore,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<ChooseCityView>() {

    /**
     * Cache of the last full load; refilled by CityResultConsumer and checked to decide whether a
     * later load must fetch again.
     */
    val cities: MutableList<WelleLor> = mutableListOf()

    private var loadDisposable: Disposable? = null
    /**
     * Trimmed query set by search; null means no filtering.
     */
    private var searchQuery: String? = null

    override fun attachView(view: ChooseCityView) {
        super.attachView(view)
        // Loads on every attach, not only the first, so returning to the screen refreshes the
        // data.
        loadCities()
    }

    fun dispatchCityChangedEvent() {
        coordinator.execute(CartContract.Event.Navigate())
    }

    fun resetSearch() {
        this.searchQuery = null

        // Reuses the cached list unless it is empty, so clearing the search does not fetch again.
        loadCities(loadAll = false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // loadDisposable is not passed to addDisposable, so it is disposed here explicitly.
        loadDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AnalyticsManager.trackCitiesViewed()
    }

    fun selectWelleLor(welleLor: WelleLor, isSelected: Boolean) {
        // True commits the city as current; false only resolves the full city and parks it in
        // pendingWelleLorObservableValue without changing the selection.
        if (isSelected) {
            // Steps run strictly in order, so delivery locations reload only after the new city is
            // saved; the result of the final getCurrent step supplies the first id passed to
            // trackCurrentCityChanged.
            addDisposable(
                welleLorInteractor.selectByName(welleLor.id)
                    .andThen(welleLorInteractor.saveSelected(welleLor))
                    .andThen(deliveryLocationsInteractor.reload())
                    .andThen(welleLorInteractor.getCurrent().P())
                    .subscribe(Consumer { optionalWelleLor ->
                        AnalyticsManager.trackCurrentCityChanged(
                            cityChangedSource,
                            optionalWelleLor.value?.id,
                            welleLor.id,
                            welleLor.id == welleLorInteractor.getWelleLor()?.id
                        )
                        filtersMemoryStore.clear()

                        // An error anywhere in the chain skips all of these side effects and goes
                        // to the error handler instead.
                        sessionRevampInteractor.onWelleLorChanged()
                        coordinator.execute(CartContract.Event.Navigate())
                    }, Consumer { throwable ->
                        errorHandler.handle(throwable)
                    })
            )
        } else {
            addDisposable(welleLorInteractor.findByCode(welleLor.id).subscribe(
                Consumer { fullWelleLor ->
                    pendingWelleLorObservableValue.setValue(fullWelleLor)
                    coordinator.execute(CartContract.Event.Navigate())
                }, Consumer { throwable -> errorHandler.handle(throwable) }
            ))
        }
    }

    private fun loadCities(loadAll: Boolean = true) {
        // Captured now so a later search call cannot change the query this load filters with.
        val searchQuery = this.searchQuery
        // A fetch is forced whenever nothing is cached; e.g. search("ab") before any load has
        // succeeded still calls getAll.
        val loadAll = loadAll || cities.isEmpty()

        // The loading indicator appears only when nothing is shown yet; a refresh over cached data
        // keeps the list visible.
        if (cities.isEmpty()) viewState.showLoading()

        // Disposing the previous load first means a slow earlier response cannot overwrite the
        // result of a newer search.
        loadDisposable?.dispose()
        // Either reload all cities or reuse the cached list
        loadDisposable = Single.defer {
            if (loadAll) welleLorInteractor.getAll() else Single.just(cities)
        }.zipWith(
            welleLorInteractor.getSelected().P(),
            CityListCombiner
        ).subscribe(
            CityResultConsumer(loadAll, this, searchQuery),
            Consumer { throwable ->
                if (cities.isEmpty()) {
                    // Error screens appear only when no cached list exists; with cached data the
                    // list stays and the error goes to the handler.
                    when (throwable) {
                        is ServerError -> viewState.showServerError()
                        is IOException -> viewState.showNetworkError()
                        else -> viewState.showCities(emptyList(), emptyList())
                    }
                } else {
                    errorHandler.handle(throwable)
                }
            }
        )
    }

    fun refresh() {
        loadCities()
    }

    fun search(query: String?) {
        // Trimming makes "  ab " filter like "ab"; a blank query shows every city because
        // CityResultConsumer skips filtering for it.
        this.searchQuery = query?.trim()

        loadCities(false)
    }

    /**
     * Applies a finished load: refreshes the cache on full loads, then filters by the query
     * captured when the load started.
     */
    private class CityResultConsumer(
        private val loadAll: Boolean,
        private val presenter: ChooseCityPresenter,
        private val query: String?
    ) :
        Consumer<Pair<List<WelleLor>, WelleLorIds>> {
        override fun accept(data: Pair<List<WelleLor>, WelleLorIds>) {
            val (allCities, selectedCities) = data

            var resultCities = allCities
            // Widened to List<Any?> so an empty list can replace the selected ids.
            var resultSelected: List<Any?> = selectedCities

            // Only full loads replace the cache; filtered results never shrink it, so later
            // searches still see every city.
            if (loadAll) {
                presenter.cities.clear()
                presenter.cities.addAll(allCities)
            }
            // A search query filters the cities by name and hides the selection
            if (!query.isNullOrBlank()) {
                // For example, query "mos" keeps a city named "Moscow" because the match ignores
                // case.
                resultCities = resultCities.filter { it.name.contains(query, ignoreCase = true) }
                resultSelected = listOf()
            }

            presenter.viewState.showCities(resultCities, resultSelected)
        }

    }

    /**
     * Pairs the city list with the selected ids so both reach CityResultConsumer in one emission;
     * zipWith emits only after both sources succeed.
     */
    private object CityListCombiner :
        BiFunction<List<WelleLor>, WelleLorIds, Pair<List<WelleLor>, WelleLorIds>> {
        override fun apply(
            t1: List<WelleLor>,
            t2: WelleLorIds
        ): Pair<List<WelleLor>, WelleLorIds> = Pair(t1, t2)
    }
}
