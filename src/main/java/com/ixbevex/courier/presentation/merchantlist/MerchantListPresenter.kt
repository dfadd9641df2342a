package com.ixbevex.courier.presentation.merchantlist

import analytics5.AnalyticsManager
import area.service.AreaService
import autocomplete.SessionToken
import autocomplete.SessionTokenFactory
import app.merchant4.MerchantRepository
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.exception.TooShortSearchQueryException
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.courier.presentation.merchantlist.AppStateInfoWrapper.Loading
import com.ixbevex.courier.presentation.merchantlist.AppStateInfoWrapper.Results
import com.ixbevex.courier.presentation.merchantlist.AppStateInfoWrapper.ShortQuery
import com.ixbevex.courier.presentation.merchantlist.AppStateInfoWrapper.ShowError
import com.ixbevex.courier.presentation.merchantlist.MerchantListState.Idle
import com.ixbevex.servicescore.entity.exception.ApiException
import com.ixbevex.servicescore.entity.exception.ResolvableApiException
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.di.merchantlist.MerchantListRouter.MerchantListEvent
import app.provider2.PlacesRepository
import app.callbacks4.AreaValidator
import app.callbacks4.FlagSource
import com.ixbevex.core.model.utils.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.location.LocationInteractor
import moxy.InjectViewState
import app.provider4.NavigationSourceCache
import app.offline.OfflineSyncSession
import com.ixbevex.coreentity.entity.location.LocationStatus
import contact.model.MerchantPlace
import app.push4.AppNotification
import app.resources.ResourceIds
import app.route.AppScreen
import app.route.ScreenRoute
import rxutils.toOptionalSingle
import schedule.TimeSlotProvider
import timber.log.Timber
import com.ixbevex.analytics.events.CourierEvents
import app.analytics.events.MerchantAnswer
import tracking.SearchOutcome
import tracking.logLocationSearched
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import views.MerchantListView
import java.io.IOException
import java.util.Optional
import java.util.concurrent.TimeUnit

@InjectViewState
class MerchantListPresenter(
    private val catalogInteractor: MerchantRepository,
    private val geoInteractor: PlacesRepository,
    private val locationInteractor: LocationInteractor,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val welleLorInteractor: AreaService,
    private val localeManager: LocaleManager,
    private val locationAllowedHelper: FlagSource,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val schedulerProvider: SchedulerProvider,
    private val reducer: ActionModel,
    private val locationHelper: AreaValidator,
    private val appScreen: AppScreen,
    private val navigationSourceCache: NavigationSourceCache,
    private val autocompleteSessionTokenFactory: SessionTokenFactory,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<MerchantListView>() {

    private var searchDisposable: Disposable? = null
    private val searchSubject = SearchSubject.create()
    private val permissionSubject = PermissionSubject.create()
    private var sessionToken: SessionToken = autocompleteSessionTokenFactory.create()

    private data class Locations(val searchLocation: Location, val userLocation: Location)

    private class MerchantOutOfAreaException : Throwable()

    private sealed interface SearchResult {
        class SearchSucceeded(
            val query: String,
            val welleLorId: String,
            val merchantPlaces: List<MerchantPlace>,
        ) : SearchResult

        data class Failed(
            val query: String,
            val welleLorId: String,
            val throwable: Throwable,
        ) : SearchResult
    }

    private fun subscribeSearch() {
        searchDisposable?.dispose()
        // Each emission re-runs the search with the latest query, permission flag and operation
        // area; a new value on any one restarts the search. Typed text is deduplicated and
        // debounced 500 ms, but permission and area changes are not, and nothing is emitted until
        // all three sources have emitted at least once.
        searchDisposable = Observable.combineLatest(
            searchSubject.distinctUntilChanged().debounce(500, TimeUnit.MILLISECONDS, schedulerProvider.io),
            permissionSubject,
            welleLorInteractor.current,
        ) { query, locationAllowed, welleLor ->
            Triple(query, locationAllowed, welleLor.value!!)
        }
            .doOnNext { dispatch(Loading) }
            .switchMapSingle { (query, useLocation, welleLor) ->
                searchLocations(useLocation, welleLor)
                    .zipWith(mobileSettingsInteractor.nightSlot) { locations, nightSlot ->
                        Pair(locations, nightSlot)
                    }
                    .flatMap { (locations, nightSlot) ->
                        searchAddresses(query, locations, nightSlot, welleLor)
                    }.map<SearchResult> {
                        SearchResult.SearchSucceeded(query, welleLor.id, it)
                    }.onErrorResumeNext {
                        Single.just(SearchResult.Failed(query, welleLor.id, it))
                    }
            }
            .subscribe({ result: SearchResult ->
                when (result) {
                    is SearchResult.SearchSucceeded -> {
                        CourierEvents.logMerchantSearched(AnalyticsManager, result.query)
                        logLocationSearched(
                            AnalyticsManager,
                            result.query,
                            result.welleLorId,
                            sessionToken.toString(),
                            if (result.merchantPlaces.isEmpty()) SearchOutcome.FALSE else SearchOutcome.TRUE,
                            true,
                        )
                        dispatch(Results(result.merchantPlaces))
                    }

                    is SearchResult.Failed -> {
                        // A too-short query is logged as a plain negative outcome, not as an
                        // error, and the last flag marks every other failure.
                        val isTooShortQuery =
                            result.throwable is TooShortSearchQueryException
                        logLocationSearched(
                            AnalyticsManager,
                            result.query,
                            result.welleLorId,
                            sessionToken.toString(),
                            if (isTooShortQuery) SearchOutcome.FALSE else SearchOutcome.ERROR,
                            !isTooShortQuery
                        )
                        // Network failures go to the shared error handler, a too-short query shows
                        // the short-query state (flagged when the text was empty), and any other
                        // failure shows the generic error state.
                        when (result.throwable) {
                            is IOException -> errorHandler.handle(result.throwable)
                            is TooShortSearchQueryException -> dispatch(
                                ShortQuery(result.query.isEmpty()),
                            )

                            else -> {
                                dispatch(ShowError)
                            }
                        }
                    }
                }
            }) { Timber.e(it) }
    }

    private fun dispatch(action: AppStateInfoWrapper) = reducer.actions.onNext(action)

    private fun currentLocation(useLocation: Boolean): Single<Optional<Location>> =
        if (useLocation) {
            // If live updates fail, the last known location is tried; if that also fails, the
            // error is swallowed and the result is an empty Optional, so the search falls back to
            // the area center instead of failing.
            locationInteractor.locationUpdates().onErrorResumeWith(locationInteractor.lastKnownLocation())
                .onErrorComplete().toOptionalSingle()
        } else {
            Single.just(Optional.empty())
        }

    private fun searchLocations(
        useLocation: Boolean,
        welleLor: WelleLor,
    ): Single<Locations> {
        // defer makes the location request start only when the search subscribes, so every
        // switchMap run asks again instead of reusing an earlier result.
        return Single.defer { currentLocation(useLocation) }.map { location ->
            val searchLocation =
                if (location.isPresent && locationHelper.isServiceable(
                        location.get(),
                        welleLor,
                    )
                ) {
                    location.get()
                } else {
                    welleLor.center
                }
            // The user location falls back to the center even when it is outside the area;
            // searchAddresses then hides distances because the center test is done on this value.
            val userLocation = if (location.isPresent) location.get() else welleLor.center
            Locations(searchLocation, userLocation)
        }
    }

    /**
     * Only a ResolvableApiException with code 6 is offered to the view for resolution.
     */
    private fun Throwable.isResolvable() =
        (this is ResolvableApiException && errorCode == 6)

    /**
     * Code 8502 is treated as location still usable, so the permission flag is set to true instead
     * of reporting an error.
     */
    private fun Throwable.isCode8502() =
        (this is ApiException && errorCode == 8502)

    private fun subscribeLocationPermission() {
        locationInteractor.locationSettingsStates().map {
            locationAllowedHelper.config is LocationStatus.LocationAllowed
        }
            .subscribe({
                // A false state shows the disabled prompt without pushing false into
                // permissionSubject, so an earlier permission value stays in effect.
                if (!it) {
                    viewState.showAction(MerchantListAction.LocationDisabled)
                } else {
                    permissionSubject.accept(it)
                }
            }, {
                when {
                    it.isResolvable() -> viewState.showAction(
                        MerchantListAction.ResolveLocation(it as ResolvableApiException),
                    )

                    it.isCode8502() -> permissionSubject.accept(true)
                    else -> {
                        // Pushing false lets the combined search stream still emit and run without
                        // location after an unknown error.
                        permissionSubject.accept(false)
                        errorHandler.handle(it)
                    }
                }
            }).addDisposable()
    }

    private fun searchAddresses(
        query: String,
        locations: Locations,
        radius: Int,
        welleLor: WelleLor,
    ): Single<List<MerchantPlace>> {
        return geoInteractor.autocomplete(
            sessionToken,
            query,
            radius,
            locations.searchLocation,
        ).flatMap { addressPredictions ->
            val placeIds = addressPredictions.map { it.placeId }
            // Each prediction is matched to a merchant through its place id; predictions with no
            // match keep a null merchantId.
            catalogInteractor.loadMerchantsBatch(placeIds).map { googlePlaceMatchList ->
                val locationIsServiceable =
                    locationHelper.isServiceable(locations.userLocation, welleLor)
                addressPredictions.map {

                    val merchantId =
                        googlePlaceMatchList.find { match -> match.pos?.googlePlaceId == it.placeId }?.merchant?.id
                    MerchantPlace(
                        name = it.name,
                        address = it.address,
                        distance = if (locationIsServiceable) it.distance else null,
                        placeId = it.placeId,
                        merchantId = merchantId,
                    )
                }
            }
        }
    }

    fun resetEvent() {
        coordinator.execute(MerchantListEvent.Idle())
    }

    fun selectMerchantPlace(merchantPlace: MerchantPlace) {
        val merchantId = merchantPlace.merchantId
        // Place details, the current area and the latest query are awaited together;
        // searchSubject.firstOrError waits until at least one query has been typed.
        Single.zip(
            geoInteractor.getPlace(sessionToken, merchantPlace.placeId),
            welleLorInteractor.current.firstOrError(),
            searchSubject.firstOrError(),
            ::Triple,
        ).flatMap { (placeDetails, welleLor, searchQuery) ->
            val welleLorValue = welleLor.value
            when {
                // An unknown area (null) skips this test, so selection continues instead of being
                // rejected.
                welleLorValue != null && !locationHelper.isServiceable(placeDetails.location, welleLorValue) -> Single.error(
                    MerchantOutOfAreaException(),
                )

                // A known merchant is loaded and opened directly; a place without a merchant id is
                // handed on as a new-merchant selection with the query and place details.
                !merchantId.isNullOrEmpty() -> {
                    catalogInteractor.getMerchantAt(merchantId, localeManager.language)
                        .map { Triple(placeDetails, it, searchQuery) }
                }

                else -> Single.just(Triple(placeDetails, null, searchQuery))
            }
        }.subscribe({ (result, merchant, searchQuery) ->
            if (merchant != null) {
                CourierEvents.logMerchantSelected(
                    AnalyticsManager,
                    merchantPlace.name,
                    MerchantAnswer.TO_YOU_MERCHANT
                )
                viewState.showAction(
                    MerchantListAction.OpenMerchant(merchant),
                )
            } else {
                CourierEvents.logMerchantSelected(
                    AnalyticsManager,
                    merchantPlace.name,
                    MerchantAnswer.OTHER_MERCHANT
                )
                coordinator.execute(
                    MerchantListEvent.SelectMerchant(
                        searchQuery,
                        merchantPlace,
                        result,
                    ),
                )
            }
        }, {
            // An out-of-area place only shows a notification and is logged as a separate answer;
            // other errors go to the shared handler.
            if (it is MerchantOutOfAreaException) {
                CourierEvents.logMerchantSelected(
                    AnalyticsManager,
                    merchantPlace.name,
                    MerchantAnswer.OTHER_OA_MERCHANT
                )
                notificationManager.enqueue(
                    AppNotification.TextNotification(resourceManager.getString(ResourceIds.merchantOutOfArea)),
                )
            } else {
                errorHandler.handle(it)
            }
        }).addDisposable()
        // A new autocomplete session starts right after a selection, so the next searches are
        // billed and logged under a fresh token. The subscription above has already captured the
        // old token in getPlace.
        sessionToken = autocompleteSessionTokenFactory.create()
    }

    fun onLocationPermissionChanged(enabled: Boolean) {
        permissionSubject.accept(enabled)
    }

    fun onLocationToggled(enabled: Boolean) {
        when {
            !enabled -> permissionSubject.accept(false)
            // Turning location on when it is unavailable shows the disabled prompt and leaves the
            // permission flag unchanged.
            locationAllowedHelper.config is LocationStatus.LocationUnavailable -> {
                viewState.showAction(
                    MerchantListAction.LocationDisabled,
                )
            }
            else -> permissionSubject.accept(true)
        }
    }

    fun openMerchant(merchant: Merchant) {
        // The current screen is recorded as the source of the merchant details screen before
        // navigating.
        navigationSourceCache.put(
            ScreenRoute.NamedScreenRoute(appScreen),
            ScreenRoute.NamedScreenRoute(AppScreen.MERCHANT_DETAILS),
        )
        coordinator.execute(MerchantListEvent.OpenMerchant(merchant))
    }

    fun onSearchTextChanged(newText: String) {
        // Empty text is not pushed to the search stream, so clearing the field shows the
        // short-query state directly and the last non-empty query stays the latest value.
        if (newText.isNotEmpty()) {
            searchSubject.accept(newText)
        } else dispatch(ShortQuery(true))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeAll()
    }

    fun subscribeAll() {
        subscribeLocationPermission()
        subscribeSearch()
        // The reducer starts from Idle and every state it produces is rendered.
        reducer.observe(Idle).subscribe({ viewState.render(it) }, { errorHandler.handle(it) })
            .addDisposable()
    }
}
