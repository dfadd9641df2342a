/*
 * Lets a courier search for merchants by text, tap a result, and either open a known merchant or
 * continue with an arbitrary place, while tracking location permission and analytics. Typed text,
 * the location-allowed flag and the user's WelleLor feed a combined search stream. Each search
 * resolves a location, fetches autocomplete predictions and matches them to catalog merchants.
 * Outcomes reach the view as actions sent to MerchantListReducer, whose states are rendered, or as
 * one-off effects. Navigation goes through the coordinator. subscribeAll, run on first view
 * attach, starts the permission check, the search stream and rendering.
 */
package com.ixbevex.courier.presentation.merchantlist

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.CourierMerchantSource
import com.ixbevex.analytics.events.SearchedLocationResultPresent
import com.ixbevex.analytics.events.trackCourierSearchedForMerchantEvent
import com.ixbevex.analytics.events.trackCourierSelectedMerchantEvent
import com.ixbevex.analytics.events.trackSearchedLocationEvent
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.exception.TooShortSearchQueryException
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.R
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.courier.entity.place.MerchantPlace
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature
import com.ixbevex.universalcore.entity.common.LocationSettingsStatusCodes
import com.ixbevex.universalcore.entity.exception.ApiException
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import com.ixbevex.universalcore.model.extension.getStatusCode
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState
import timber.log.Timber
import java.io.IOException
import java.util.Optional
import java.util.UUID
import java.util.concurrent.TimeUnit

@InjectViewState
class MerchantListPresenter(
    private val catalogInteractor: CatalogInteractor,
    private val geoInteractor: GeoInteractor,
    private val locationInteractor: LocationInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val localeManager: LocaleManager,
    private val locationAllowedHelper: LocationAllowedHelper,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val schedulerProvider: SchedulerProvider,
    private val reducer: MerchantListReducer,
    private val locationHelper: LocationHelper,
    private val coordinator: FeatureCoordinator<MerchantListFeature.Action>,
) : RxMvpPresenter<MerchantListView>() {

    /**
     * Kept so that subscribeSearch can dispose an earlier search subscription before it builds a
     * new one.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Holds the latest text, including empty text. onItemClick also reads it to pass the current
     * query on with a selected place.
     */
    private val searchSubject = BehaviorSubject.create<String>()
    /**
     * Latest location-allowed flag, fed by the permission check and the two location callbacks.
     * Until it has a value, combineLatest emits nothing, so no search runs.
     */
    private val permissionSubject = BehaviorSubject.create<Boolean>()
    // A new autocomplete session id groups the predictions with the place lookup that follows.
    private var sessionToken: String = UUID.randomUUID().toString()

    /**
     * searchLocation biases the predictions, and userLocation decides whether distances are shown.
     * The two can differ.
     */
    private data class Locations(val searchLocation: Location, val userLocation: Location)

    /**
     * Serves only as a signal from the onItemClick chain to its error handler, which shows the
     * out-of-area notification.
     */
    private class MerchantOutOfAreaException : Throwable()

    /**
     * Search errors are wrapped as values so that one failed query does not end the search stream.
     */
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

    /**
     * Any new value from any of the three sources re-runs the search with the latest combination.
     * A change in permission or WelleLor therefore repeats the last query. Empty text is filtered
     * out, and typing is debounced by 500 ms.
     */
    private fun subscribeSearch() {
        searchDisposable?.dispose()
        searchDisposable = Observable.combineLatest(
            searchSubject.distinctUntilChanged().filter { it.isNotEmpty() }.debounce(500, TimeUnit.MILLISECONDS, schedulerProvider.io()),
            permissionSubject,
            welleLorInteractor.getUserWelleLor().filter { it.value != null },
        ) { query: String, locationAllowed: Boolean, welleLor ->
            Triple(query, locationAllowed, welleLor.value!!)
        }
            .observeOn(schedulerProvider.result())
            .doOnNext { dispatch(MerchantListInternalAction.MerchantsSearching) }
            .switchMapSingle { (query, useLocation, welleLor) ->
                searchLocations(useLocation, welleLor)
                    .zipWith(mobileSettingsInteractor.getPlacesAutocompleteSearchRadiusMeters()) { locations, radius ->
                        Pair(locations, radius)
                    }
                    .flatMap { (locations, nightSlot) ->
                        searchAddresses(query, locations, nightSlot, welleLor)
                    }.map<SearchResult> {
                        // Query and WelleLor id travel with the result so that analytics report
                        // the query that produced these places.
                        SearchResult.SearchSucceeded(query, welleLor.id, it)
                    }.onErrorResumeNext { error: Throwable ->
                        Single.just(SearchResult.Failed(query, welleLor.id, error))
                    }
            }
            .observeOn(schedulerProvider.result())
            .subscribe({ result: SearchResult ->
                when (result) {
                    is SearchResult.SearchSucceeded -> {
                        // A successful search with zero places is still a success, reported with
                        // SearchedLocationResultPresent.FALSE.
                        Analytics.trackCourierSearchedForMerchantEvent(result.query)
                        Analytics.trackSearchedLocationEvent(
                            result.query,
                            result.welleLorId,
                            sessionToken,
                            if (result.merchantPlaces.isEmpty()) SearchedLocationResultPresent.FALSE else SearchedLocationResultPresent.TRUE,
                            true,
                        )
                        dispatch(MerchantListInternalAction.MerchantsResult(result.merchantPlaces))
                    }

                    is SearchResult.Failed -> {
                        // Query text is never empty here because of the earlier filter, so
                        // ShortQuery below always receives false.
                        val isTooShortQuery =
                            result.throwable is TooShortSearchQueryException
                        Analytics.trackSearchedLocationEvent(
                            result.query,
                            result.welleLorId,
                            sessionToken,
                            if (isTooShortQuery) SearchedLocationResultPresent.FALSE else SearchedLocationResultPresent.ERROR,
                            !isTooShortQuery
                        )
                        // IOExceptions go to the shared error handler and do not change list
                        // state. Any other error is shown as merchants not found.
                        when (result.throwable) {
                            is IOException -> errorHandler.handle(result.throwable)
                            is TooShortSearchQueryException -> dispatch(
                                MerchantListInternalAction.ShortQuery(result.query.isEmpty()),
                            )

                            else -> {
                                dispatch(MerchantListInternalAction.MerchantsNotFound)
                            }
                        }
                    }
                }
            }) { Timber.e(it) }.also { it.disposeOnDestroy() }
    }

    /**
     * Actions go into the reducer's subject, and the reducer turns them into the states rendered
     * in subscribeAll.
     */
    private fun dispatch(action: MerchantListInternalAction) = reducer.actions.onNext(action)

    /**
     * Without permission the result is empty and nothing is requested. With permission, a fresh
     * fix is tried first and then the last known location. Any remaining failure also becomes
     * empty, so the search never fails for lack of a location.
     */
    private fun currentLocation(useLocation: Boolean): Single<Optional<Location>> =
        if (useLocation) {
            locationInteractor.requestLocation().firstOrError()
                .onErrorResumeNext(locationInteractor.getLastKnownLocation())
                .map { Optional.of(it) }
                .onErrorReturnItem(Optional.empty())
        } else {
            Single.just(Optional.empty())
        }

    /**
     * Deferred so that a location is requested at subscription time, once per query run by
     * switchMapSingle.
     */
    private fun searchLocations(
        useLocation: Boolean,
        welleLor: WelleLor,
    ): Single<Locations> {
        // If the device is outside the WelleLor, predictions are biased to welleLor.center.
        // userLocation still keeps the device position, so distances are hidden later. With no
        // location at all, both points become welleLor.center.
        return Single.defer { currentLocation(useLocation) }.map { location ->
            val searchLocation =
                if (location.isPresent && locationHelper.isLocationInWelleLor(
                        location.get(),
                        welleLor,
                    )
                ) {
                    location.get()
                } else {
                    welleLor.center
                }
            val userLocation = if (location.isPresent) location.get() else welleLor.center
            Locations(searchLocation, userLocation)
        }
    }

    /**
     * Only a ResolvableApiException whose status code equals 6 qualifies. Such errors are cast and
     * handed to the view for resolution.
     */
    private fun Throwable.isResolvable() =
        (this is ResolvableApiException && getStatusCode() == 6)

    private fun Throwable.isSettingsChangeUnavailable() =
        (this is ApiException && getStatusCode() == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)

    /**
     * Each settings emission is mapped to whether permission is Allowed. If it is not, the view is
     * asked to request permission and no flag is pushed. A settings-change-unavailable error still
     * enables location, and any other error disables it and is reported.
     */
    private fun subscribeLocationPermission() {
        locationInteractor.getLocationSettings().map {
            locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed
        }
            .observeOn(schedulerProvider.result())
            .subscribe({
                if (!it) {
                    viewState.handleEffect(Effect.LocationPermissionResolution)
                } else {
                    permissionSubject.onNext(it)
                }
            }, {
                when {
                    it.isResolvable() -> viewState.handleEffect(
                        Effect.LocationSettingResolution(it as ResolvableApiException),
                    )

                    it.isSettingsChangeUnavailable() -> permissionSubject.onNext(true)
                    else -> {
                        permissionSubject.onNext(false)
                        errorHandler.handle(it)
                    }
                }
            }).disposeOnDestroy()
    }

    /**
     * Predictions use the session token, the radius and searchLocation. Their place ids are then
     * matched against the catalog.
     */
    private fun searchAddresses(
        query: String,
        locations: Locations,
        radius: Int,
        welleLor: WelleLor,
    ): Single<List<MerchantPlace>> {
        return geoInteractor.searchPredictionAddresses(
            sessionToken,
            query,
            radius,
            locations.searchLocation,
        ).flatMap { addressPredictions ->
            val placeIds = addressPredictions.map { it.placeId }
            catalogInteractor.getGooglePlaceMatches(placeIds).map { googlePlaceMatchList ->
                val locationIsServiceable =
                    locationHelper.isLocationInWelleLor(locations.userLocation, welleLor)
                addressPredictions.map {

                    // Takes the first catalog match whose POS Google place id equals this
                    // prediction's. merchantId stays null when nothing matches or the match has no
                    // merchant.
                    val merchantId =
                        googlePlaceMatchList.find { match -> match.pos?.googlePlaceId == it.placeId }?.merchant?.id
                    MerchantPlace(
                        name = it.name,
                        address = it.address,
                        distance = if (locationIsServiceable) it.distance.toDouble() else null,
                        placeId = it.placeId,
                        merchantId = merchantId,
                    )
                }
            }
        }
    }

    fun onBackClick() {
        coordinator.execute(MerchantListFeature.Action.Exit())
    }

    /**
     * Fetches place details with the current session token, together with the user's WelleLor and
     * the latest search text. A place outside a known WelleLor fails with
     * MerchantOutOfAreaException. A place with a merchant id loads that merchant in
     * localeManager.language, and any other place continues without one.
     */
    fun onItemClick(merchantPlace: MerchantPlace) {
        val merchantId = merchantPlace.merchantId
        Single.zip(
            geoInteractor.getAddress(sessionToken, merchantPlace.placeId),
            welleLorInteractor.getUserWelleLor().firstOrError(),
            searchSubject.firstOrError(),
            { placeDetails, welleLor, searchQuery -> Triple(placeDetails, welleLor, searchQuery) },
        ).flatMap { (placeDetails, welleLor, searchQuery) ->
            val welleLorValue = welleLor.value
            when {
                // This check runs before the merchant lookup, so an out-of-area place is rejected
                // even if it has a catalog merchant. When the WelleLor value is null, the check is
                // skipped.
                welleLorValue != null && !locationHelper.isLocationInWelleLor(placeDetails.location, welleLorValue) -> Single.error(
                    MerchantOutOfAreaException(),
                )

                !merchantId.isNullOrEmpty() -> {
                    catalogInteractor.getMerchant(merchantId, localeManager.language)
                        .map<Triple<com.ixbevex.coreentity.entity.geo.AddressPlace, Merchant?, String>> { Triple(placeDetails, it, searchQuery) }
                }

                else -> Single.just(Triple(placeDetails, null, searchQuery))
            }
        }.observeOn(schedulerProvider.result()).subscribe({ (result, merchant, searchQuery) ->
            if (merchant != null) {
                // A loaded merchant is shown to the user through an effect rather than by
                // navigating directly.
                Analytics.trackCourierSelectedMerchantEvent(
                    merchantPlace.name,
                    CourierMerchantSource.TO_YOU_MERCHANT
                )
                viewState.handleEffect(
                    Effect.ToYouMerchantResolution(merchant),
                )
            } else {
                Analytics.trackCourierSelectedMerchantEvent(
                    merchantPlace.name,
                    CourierMerchantSource.OTHER_MERCHANT
                )
                // Places with no catalog merchant are passed to the coordinator along with the
                // search text and the resolved place details.
                coordinator.execute(
                    MerchantListFeature.Action.SelectMerchant(
                        searchQuery,
                        merchantPlace,
                        result,
                    ),
                )
            }
        }, {
            // Out-of-area selections are tracked with their own source and shown as a
            // notification. Other errors go to the shared handler.
            if (it is MerchantOutOfAreaException) {
                Analytics.trackCourierSelectedMerchantEvent(
                    merchantPlace.name,
                    CourierMerchantSource.OTHER_OA_MERCHANT
                )
                notificationManager.notify(
                    Notification.Text(resourceManager.getString(R.string.courier_merchant_out_of_area)),
                )
            } else {
                errorHandler.handle(it)
            }
        }).disposeOnDestroy()
        // getAddress already received the old token when the Single was built, so this new token
        // only starts the next autocomplete session.
        sessionToken = UUID.randomUUID().toString()
    }

    /**
     * Pushes the flag unchanged. A repeated value still re-runs the last search, because
     * permissionSubject is not filtered for distinct values.
     */
    fun onLocationRequestAvailable(enabled: Boolean) {
        permissionSubject.onNext(enabled)
    }

    /**
     * Enabled settings combined with Denied permission ask for permission instead of enabling
     * search. Any other permission status counts as allowed.
     */
    fun onLocationSettingsEnabled(enabled: Boolean) {
        when {
            !enabled -> permissionSubject.onNext(false)
            locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Denied -> {
                viewState.handleEffect(
                    Effect.LocationPermissionResolution,
                )
            }
            else -> permissionSubject.onNext(true)
        }
    }

    fun onOpenMerchantClick(merchant: Merchant) {
        coordinator.execute(MerchantListFeature.Action.OpenMerchant(merchant))
    }

    fun onSearchTextChanged(newText: String) {
        // Empty text is pushed to the search stream but not searched, so clearing the field shows
        // the short-query state directly and the same query typed again is searched once more.
        searchSubject.onNext(newText)
        if (newText.isEmpty()) dispatch(MerchantListInternalAction.ShortQuery(true))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeAll()
    }

    /**
     * Calling this again replaces the search subscription but adds another permission check and
     * another render subscription.
     */
    fun subscribeAll() {
        subscribeLocationPermission()
        subscribeSearch()
        // Rendering starts from MerchantListState.Initial and applies each dispatched action.
        reducer.reduce(MerchantListState.Initial).subscribe({ viewState.render(it) }, { errorHandler.handle(it) })
            .disposeOnDestroy()
    }
}
