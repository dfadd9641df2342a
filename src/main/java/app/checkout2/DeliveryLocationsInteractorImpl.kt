/*
 * Keeps one current delivery-location selection in a ValueStream that starts at Unselected, and
 * builds Rx pipelines that fill it from the address repository according to the session mode.
 * Authorized sessions look up a device location first and pass it, or null, to the repository.
 * Guest sessions resolve the address for the currently selected area. Failed refreshes store
 * Dismissed instead of erroring. The edit, delete, guest-select and reset methods change the
 * repository and then update the same selection state, so every reader of the stream sees those
 * changes.
 */
package app.checkout2

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.address2.GuestAddressRepository
import app.auth.AuthState
import app.availability.LoadResult
import app.availability.LocationSelection
import app.availability.WelleLorState
import app.callbacks4.FlagSource
import app.callbacks4.ProviderSet
import app.callbacks4.isPermanentlyDenied
import app.chat.state.ValueStream
import app.events3.ActionHandler
import app.location.AddressDeleteResult
import app.observers.toOptionalSingle
import app.startup.performance.traceObservable
import app.startup.performance.traceSingle
import area.service.AreaService
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.core.model.interactor.session.SessionInteractor
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads go through selectedLocationState, and most refreshes are exposed as Completables whose
 * loaded data reaches callers through the repository's observable rather than through the
 * Completable itself.
 */
class DeliveryLocationsInteractorImpl constructor(
    private val deliveryLocationsRepository: GuestAddressRepository,
    private val welleLorInteractor: AreaService,
    private val userSessionInteractor: SessionInteractor,
    private val locationInteractor: LocationInteractor,
    private val deliveryLocationAnalyticsTracker: ActionHandler,
    private val locationAllowedHelper: FlagSource,
    private val schedulerProvider: ProviderSet
) : DeliveryLocationsInteractor {

    /**
     * Unselected is the signal that nothing has been loaded yet: selectedDeliveryLocation
     * refreshes only while this holds, and reset returns the state to it.
     */
    private val selectedLocationState = ValueStream<LocationSelection>(LocationSelection.Unselected)
    override val selectedLocationObservable: Observable<LocationSelection> = selectedLocationState.stream

    /**
     * Loads addresses for whatever area is current when subscribed. A missing area becomes an
     * empty Optional, which loadAddressForArea filters out, so no fetch happens. Emitted data is
     * discarded and only completion or error is exposed, through refreshAreaDeliveryLocations.
     */
    private val ignoredSelectionUpdates = welleLorInteractor.current
        .P()
        .t { loadAddressForArea(Optional.ofNullable(it.value)) }
        .K()
        .share()
        .ignoreElements()

    /**
     * Picks the user or guest address fetch by session mode; any other mode throws inside flatMap
     * and fails the Completable. Also used by deliveryLocationsStream when the repository has
     * nothing cached.
     */
    private val selectionObservable =
        userSessionInteractor.observeSessionMode()
            .P()
            .flatMap { mode ->
                when (mode) {
                    AuthState.AUTHORIZED -> deliveryLocationsRepository.fetchUserAddresses()
                    AuthState.GUEST -> deliveryLocationsRepository.fetchGuestAddresses()
                    else -> error("Delivery locations are not applicable for this mode.")
                }
            }
            .M()
            .share()
            .ignoreElements()
            .E(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)

    // Only the first device location refresh is bounded by a timeout.
    private val firstRefresh = AtomicBoolean(true)
    /**
     * Deferred so the location flag and config are read at each subscription, not when the object
     * is built. A lookup runs only when the flag is enabled and the config is LocationBlocked;
     * otherwise it yields an empty Optional straight away.
     */
    private val deviceLocationObservable = Single.defer {
        val locationPermissionConfig = locationAllowedHelper.config
        when {
            locationAllowedHelper.isEnabled() && locationPermissionConfig is LocationStatus.LocationBlocked -> {
                var observable = locationInteractor.getLastKnownLocation()
                    .traceObservable(
                        "DeliveryLocationsInteractorImpl.refreshDeviceLocation#getLastKnownLocation",
                        true,
                    )
                    .switchIfEmpty(
                        locationInteractor.getCurrentLocation()
                            .traceObservable(
                                "DeliveryLocationsInteractorImpl.refreshDeviceLocation#getCurrentLocation",
                                true,
                            )
                    )

                // getAndSet is atomic, so even concurrent first subscribers see true only once.
                // For example, the first call gives up after 2500 ms; later calls wait as long as
                // the location provider takes.
                if (firstRefresh.getAndSet(false)) {
                    observable = observable
                        .timeout(2500, TimeUnit.MILLISECONDS)
                        .traceObservable(
                            "DeliveryLocationsInteractorImpl.refreshDeviceLocation#timeout",
                            true,
                        )

                }
                // onErrorComplete turns any failure, including the timeout, into plain completion,
                // so a location error never fails the selection refresh.
                observable
                    .onErrorComplete()
                    .toOptionalSingle()
            }
            else -> Single.just(Optional.empty())
        }
    }
        .traceSingle("DeliveryLocationsInteractorImpl.refreshDeviceLocation", true)
        .M()
        .share()

    /**
     * Recomputes the selection, stores the result in selectedLocationState and exposes only
     * completion. Any error from either branch, such as a null current area hitting the !! in
     * guest mode, is replaced by Dismissed, and Dismissed is stored like any other result.
     */
    private val selectionUpdates = userSessionInteractor.observeSessionMode()
        .P()
        .flatMap { mode ->
            when (mode) {
                AuthState.AUTHORIZED -> {
                    // The config is read once per mode emission, so the permanently-denied flag
                    // sent to the repository and the status sent to the analytics tracker always
                    // agree.
                    val deliveryLocationStatus = locationAllowedHelper.config
                    deviceLocationObservable
                        .P()
                        .flatMap { maybeLocation ->
                            deliveryLocationsRepository.fetchDeliveryAddress(
                                maybeLocation.orElse(null),
                                deliveryLocationStatus.isPermanentlyDenied()
                            )
                                .traceSingle(
                                    "DeliveryLocationsInteractorImpl.refreshSelectedDeliveryAddress#getDeliveryAddress",
                                    true,
                                )
                        }
                        .doOnSuccess { deliveryLocation ->
                            deliveryLocationAnalyticsTracker.handle(deliveryLocation, deliveryLocationStatus)
                        }
                }
                // Guest mode ignores device location and uses the guest address stored for the
                // current area's id.
                AuthState.GUEST -> welleLorInteractor.current
                    .P()
                    .L()
                    .flatMap { selectedArea ->
                        deliveryLocationsRepository.fetchGuestAddressForArea(selectedArea.value!!.id)
                            .q { it.guestModeLocation }
                    }
                    .toSingle()
                    .traceSingle(
                        "DeliveryLocationsInteractorImpl.refreshSelectedDeliveryAddress#getGuestModeUserLocations",
                        true,
                    )
                // error() throws IllegalStateException, which onErrorReturnItem below turns into
                // Dismissed.
                AuthState.UNAUTHORIZED -> error("Delivery location are not applicable for this mode.")
            }
        }
        .onErrorReturnItem(LocationSelection.Dismissed)
        .doOnSuccess(selectedLocationState::onNext)
        .traceSingle("DeliveryLocationsInteractorImpl.refreshSelectedDeliveryAddress", true)
        .M()
        .share()
        .ignoreElements()

    /**
     * Exposes the same mutable state object, so callers can push values that all selection
     * observers receive.
     */
    val selectedState: ValueStream<LocationSelection>
        get() = selectedLocationState

    override val refreshedSelection: Completable
        get() = selectionUpdates

    override fun addLocation(
        id: String,
        addressPlace: AddressPlace,
        name: String,
        type: LocationSelection.SavedLocation.FavoriteType
    ): Single<LocationSelection.SavedLocation.FavoriteLocation> {
        // The selection is replaced only when the current selection is a FavoriteLocation with the
        // edited id. For example, if favorite "a" is selected and "a" is edited, observers get the
        // new version; if a history location is selected, nothing changes.
        return deliveryLocationsRepository.editFavoriteAddress(id, addressPlace, name, type)
            .doOnSuccess { location ->
                if ((selectedState.value as? LocationSelection.SavedLocation.FavoriteLocation)?.id == location.id) {
                    selectedState.onNext(location)
                }
            }
    }

    /**
     * Deferred so the Unselected check happens per subscription: an existing selection is returned
     * without a network refresh, and otherwise selectionUpdates runs first. Errors yield
     * Dismissed.
     */
    override val selectedDeliveryLocation: Single<LocationSelection>
        get() = Completable
            .defer {
                if (selectedLocationState.value != LocationSelection.Unselected) Completable.complete()
                else selectionUpdates
            }
            .andThen<LocationSelection>(selectedLocationState.stream)
            .P()
            .onErrorReturnItem(LocationSelection.Dismissed)
            .traceSingle("DeliveryLocationsInteractorImpl.getSelectedDeliveryLocation", true)

    /**
     * Emits again on every new list; an empty Optional means no location in the list has that
     * welleLorId.
     */
    override fun selectWelleLor(welleLorId: String): Observable<Optional<WelleLorState>> {
        return deliveryLocationsStream().map { deliveryLocationsList ->
            Optional.ofNullable(deliveryLocationsList.firstOrNull { it.welleLorId == welleLorId })
        }
    }

    /**
     * switchMap drops the area subscription for the previous list, so matching always runs against
     * the newest list.
     */
    override fun getDeliveryLocationsSwitched(): Observable<Optional<WelleLorState>> {
        return deliveryLocationsStream()
            .switchMap {
                welleLorInteractor.current
                    .P()
                    .z { selectedArea ->
                        Optional.ofNullable(it.firstOrNull { location -> location.welleLorId == selectedArea.value!!.id })
                    }.M()
            }
    }

    /**
     * Optional.of ensures the filter in loadAddressForArea passes, so a fetch always runs for the
     * given area; the fetched value is discarded.
     */
    override fun selectForWelleLor(welleLor: WelleLor): Completable {
        val maybeWelleLor = Optional.of(welleLor)
        return loadAddressForArea(maybeWelleLor)
            .ignoreElement()
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)
    }

    override val deliveryLocations: Observable<List<WelleLorState>>
        get() = deliveryLocationsStream()

    /**
     * Deletes the history address by id, then refreshes the selection only if the deleted entry
     * was the selected one.
     */
    override fun selectHistoryLocation(historyLocation: LocationSelection.SavedLocation.HistoryLocation): Single<AddressDeleteResult> {
        return deliveryLocationsRepository.deleteHistoryAddress(historyLocation.id)
            .andThen(updateSelectedAfterRemoval(historyLocation))
    }

    /**
     * Unlike addLocation, this never touches the current selection.
     */
    override fun updateHistoryLocation(
        historyLocationId: String,
        addressPlace: AddressPlace,
        name: String,
        type: LocationSelection.SavedLocation.FavoriteType
    ): Single<LocationSelection.SavedLocation.FavoriteLocation> {
        return deliveryLocationsRepository.updateFavoriteAddress(historyLocationId, addressPlace, name, type)
    }

    /**
     * Deletes the favorite address by id, with the same selection check as for history locations.
     */
    override fun selectFavoriteLocation(favoriteLocation: LocationSelection.SavedLocation.FavoriteLocation): Single<AddressDeleteResult> {
        return deliveryLocationsRepository.deleteFavoriteAddress(favoriteLocation.id)
            .andThen(updateSelectedAfterRemoval(favoriteLocation))
    }

    /**
     * Only guest sessions persist the chosen address with the current area's id and name. In every
     * mode the selection is set afterwards via andThen, so a failed save, or a missing area
     * hitting the !!, leaves the selection unchanged.
     */
    override fun selectGuestLocation(deliveryLocation: LocationSelection.SavedLocation): Completable {
        return userSessionInteractor.observeSessionMode()
            .P()
            .s { mode ->
                if (mode == AuthState.GUEST) {
                    welleLorInteractor.current
                        .P()
                        .s {
                            val area = it.value!!
                            deliveryLocationsRepository.saveWelleLor(
                                area.id,
                                area.name,
                                deliveryLocation.addressPlace
                            )
                        }
                } else Completable.complete()
            }
            .andThen(Completable.fromAction { selectedLocationState.onNext(deliveryLocation) })
    }

    /**
     * Synchronous read of the latest value; before any load it is the initial Unselected.
     */
    override val currentDeliveryLocation: LocationSelection
        get() = selectedLocationState.value!!

    override fun refreshAreaDeliveryLocations(): Completable = ignoredSelectionUpdates

    override fun refreshDeliveryLocations(): Completable = selectionObservable

    /**
     * Runs the device lookup and discards the result. If this is the first lookup, it uses up the
     * one-time timeout.
     */
    override fun refreshGuestLocation(): Completable {
        return deviceLocationObservable.ignoreElements()
    }

    /**
     * Creates the favorite address under the current area's id and name; a missing area makes the
     * !! throw and the Single fail.
     */
    override fun createDeliveryAddress(
        addressPlace: AddressPlace,
        name: String,
        type: LocationSelection.SavedLocation.FavoriteType
    ): Single<LocationSelection.SavedLocation.FavoriteLocation> {
        return welleLorInteractor.current
            .P()
            .flatMap {
                val area = it.value!!
                deliveryLocationsRepository.createFavoriteAddress(
                    area.id,
                    area.name,
                    addressPlace,
                    name,
                    type
                )
            }
    }

    /**
     * The state is cleared when the Completable is subscribed and before the guest addresses are
     * deleted, so the next selectedDeliveryLocation triggers a fresh load.
     */
    override fun reset(): Completable {
        return Completable.fromCallable { selectedLocationState.onNext(LocationSelection.Unselected) }
            .andThen(deliveryLocationsRepository.clearGuestAddresses())
    }

    /**
     * Deferred so the repository's observable is read per subscription. Every result reaching the
     * map is cast to Loaded and unwrapped to its list.
     */
    private fun deliveryLocationsStream(): Observable<List<WelleLorState>> {
        return Observable.defer {
            val deliveryLocationsObservable = deliveryLocationsRepository.observable
            deliveryLocationsObservable
                .P()
                .u { loadResult ->
                    // Nothing cached yet: load the locations before emitting them.
                    if (loadResult == LoadResult.Empty) selectionObservable.f(deliveryLocationsObservable)
                    else deliveryLocationsObservable
                }
                .map { (it as LoadResult.Loaded).data }
        }
    }

    /**
     * Pairs the given area with the current session mode. An empty Optional makes the Maybe
     * complete empty without fetching; authorized sessions fetch the area's addresses, guest
     * sessions the guest address for the area id, and other modes fail.
     */
    private fun loadAddressForArea(
        maybeArea: Optional<WelleLor>
    ): Maybe<*> {
        return Maybe.zip(
            Maybe.just(maybeArea),
            userSessionInteractor.observeSessionMode().P().L()
        ) { mayArea, authenticationState ->
            mayArea to authenticationState
        }.filter { (mayArea, _) -> mayArea.isPresent }
        .flatMap { (mayArea, authenticationState) ->
            val area = mayArea.get()
            when (authenticationState) {
                AuthState.AUTHORIZED -> deliveryLocationsRepository.fetchWelleLorAddresses(area.id)
                AuthState.GUEST -> deliveryLocationsRepository.fetchGuestAddressForArea(area.id)
                else -> error("Delivery locations are not applicable for this mode")
            }
        }
    }

    /**
     * Compares the current selection with the removed location using equals. For example, deleting
     * favorite "b" while "a" is selected returns AddressDeleteResult(false) with no refresh.
     * Deleting the selected one runs selectionUpdates and reports true. If nothing is selected
     * yet, selectedDeliveryLocation loads a selection first.
     */
    private fun updateSelectedAfterRemoval(deliveryLocation: LocationSelection.SavedLocation): Single<AddressDeleteResult> {
        return selectedDeliveryLocation
            .map { it == deliveryLocation }
            .flatMap { isCurrentDeliveryAddressRemoved ->
                if (isCurrentDeliveryAddressRemoved) selectionUpdates
                    .H { selectedState.value!! }
                    .z { AddressDeleteResult(true) }
                else Single.just(AddressDeleteResult(false))
            }
    }
}
