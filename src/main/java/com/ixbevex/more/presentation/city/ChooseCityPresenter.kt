/*
 * Drives the city picker: it loads the operation areas and the recently used area ids, filters
 * them by the search text and pushes the result to the view, and when an area is picked it saves
 * it and exits. Loaded areas are cached in operationAreas, and searches reuse that cache instead
 * of reloading while it is non-empty. Only one load is live at a time, because each new load
 * disposes the previous one through loadAreasDisposable.
 */
package com.ixbevex.more.presentation.city

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.CityChangedSource
import com.ixbevex.analytics.events.trackCurrentCityChangedEvent
import com.ixbevex.analytics.events.trackViewedCitiesEvent
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.more.ChooseCityFeature
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.IOException
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ChooseCityPresenter @Inject constructor(
    private val cityChangedSource: CityChangedSource,
    private val welleLorInteractor: WelleLorInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<ChooseCityFeature.Action>,
) : RxMvpPresenter<ChooseCityView>() {

    /**
     * Handle of the current load, kept apart from addDisposable so that a new load can cancel the
     * old one.
     */
    private var loadAreasDisposable: Disposable? = null

    /**
     * Trimmed search text; null or blank means no filter.
     */
    internal var searchQuery: String? = null
    /**
     * Cache of the last areas fetched from the interactor, replaced only on a forced load.
     */
    internal val operationAreas = mutableListOf<WelleLor>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        Analytics.trackViewedCitiesEvent()
    }

    override fun attachView(view: ChooseCityView) {
        super.attachView(view)
        // Every attach, not only the first, forces a fresh fetch of the areas.
        loadDataInternal(isForceUpdateAreas = true)
    }

    fun onCloseSearchClicked() {
        searchQuery = null
        // Refetches only when nothing is cached yet; otherwise the cached list is filtered again.
        loadDataInternal(operationAreas.isEmpty())
    }

    fun onSearchQueryChanged(query: String?) {
        searchQuery = query?.trim()
        loadDataInternal(operationAreas.isEmpty())
    }

    fun onReloadClicked() {
        loadDataInternal(true)
    }

    fun onBackClicked() {
        coordinator.execute(ChooseCityFeature.Action.Exit())
    }

    fun onWelleLorSelected(welleLor: WelleLor) {
        // Steps run in order: read the stored area, record the new area as recent, then store it
        // as the user's area.
        val disposable = welleLorInteractor.getUserWelleLor().firstOrError()
            .flatMap { previous ->
                welleLorInteractor.addRecentWelleLor(welleLor.id)
                    .andThen(welleLorInteractor.setUserWelleLor(welleLor))
                    .andThen(Single.just(previous))
            }
            .subscribe(
                { welleLorWrapper: NullableWrapper<WelleLor> ->
                    val welleLorId = welleLorWrapper.value?.id
                    // welleLorId above is the value read before saving, so it is the previous
                    // area.
                    val newWelleLorId = welleLor.id
                    // True when the picked area has the same id as the area resolved from
                    // location.
                    val isDefaultWelleLor = newWelleLorId ==
                            welleLorInteractor.userWelleLorByLocation?.id
                    Analytics.trackCurrentCityChangedEvent(
                        cityChangedSource,
                        welleLorId,
                        newWelleLorId,
                        isDefaultWelleLor
                    )
                    // Exit runs only after a successful save; on error the screen stays open and
                    // the error goes to errorHandler.
                    coordinator.execute(ChooseCityFeature.Action.Exit())
                },
                { error -> errorHandler.proceed(error) }
            )
        addDisposable(disposable)
    }

    private fun loadDataInternal(isForceUpdateAreas: Boolean) {
        // Captured now so the result is filtered by this call's query, and so the null check below
        // can smart-cast a local value.
        val query = searchQuery

        // The loading state is shown only when there is no list to keep on screen.
        if (operationAreas.isEmpty()) {
            viewState.showLoading()
        }

        loadAreasDisposable?.dispose()
        // defer picks the source at subscription time; without force, the cached list itself is
        // passed through, and the clear below is skipped for it.
        loadAreasDisposable = Single.defer {
            if (isForceUpdateAreas) {
                welleLorInteractor.getOperationAreas()
            } else {
                Single.just(operationAreas)
            }
        }.zipWith(welleLorInteractor.getRecentlyUsedWelleLorIds().firstOrError()) { areas, recentAreaIds ->
            Pair(areas, recentAreaIds)
        }
            .subscribe(
                { (areas, recentWelleLorIds) ->
                    if (isForceUpdateAreas) {
                        operationAreas.clear()
                        operationAreas.addAll(areas)
                    }

                    val finalAreas: List<WelleLor>
                    val finalRecentAreaIds: List<String>
                    if (query.isNullOrBlank()) {
                        finalAreas = areas
                        finalRecentAreaIds = recentWelleLorIds
                    } else {
                        // Example: the query "al" keeps an area named "Alma", and the recent ids
                        // are emptied, so recents are hidden while searching.
                        finalAreas = areas.filter { it.name.contains(query, ignoreCase = true) }
                        finalRecentAreaIds = emptyList()
                    }
                    viewState.showData(finalAreas, finalRecentAreaIds)
                },
                { error ->
                    if (operationAreas.isEmpty()) {
                        // With nothing cached, server and network failures get their own screens
                        // and any other failure shows an empty list; with a cached list, the error
                        // goes to errorHandler and the list stays.
                        when (error) {
                            is ServerError -> viewState.showServerError()
                            is IOException -> viewState.showNetworkError()
                            else -> viewState.showData(emptyList(), emptyList())
                        }
                    } else {
                        errorHandler.proceed(error)
                    }
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The load handle is held separately from addDisposable, so it is disposed here
        // explicitly.
        loadAreasDisposable?.dispose()
    }
}
