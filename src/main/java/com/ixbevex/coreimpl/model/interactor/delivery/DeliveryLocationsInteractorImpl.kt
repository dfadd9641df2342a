/*
 * Keeps track of the user's selected delivery location and exposes their saved locations, which
 * are loaded through the repository. It picks the repository call from the current session mode,
 * and for the operation area it uses the first value from the area stream. A single subscription
 * in the constructor recomputes the selection each time a refresh is requested or the operation
 * area changes, and writes the result into the location holder. Reads of the selection wait until
 * the holder leaves Undefined, so the constructor subscription has to be running for those reads
 * to finish.
 */
package com.ixbevex.coreimpl.model.interactor.delivery

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.repository.address.DeliveryLocationAnalyticsTracker
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.model.utils.isPrecise
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.delivery.LocationsValue
import com.ixbevex.coreentity.entity.geo.AddressDeleteSuccessResult
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.model.repository.delivery.DeliveryLocationsRepository
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject

/**
 * Marker pushed through the refresh relay; it carries no data and only signals that the selection
 * should be recomputed.
 */
private object ResetAndRefresh

@ApplicationScope
internal class DeliveryLocationsInteractorImpl @Inject constructor(
    private val deliveryLocationsRepository: DeliveryLocationsRepository,
    private val welleLorInteractor: WelleLorInteractor,
    private val userSessionInteractor: SessionInteractor,
    private val locationInteractor: LocationInteractor,
    private val deliveryLocationAnalyticsTracker: DeliveryLocationAnalyticsTracker,
    private val locationAllowedHelper: LocationAllowedHelper,
    schedulerProvider: SchedulerProvider
) : DeliveryLocationsInteractor {
    /**
     * Current selection. Undefined means not resolved yet, as opposed to WillBeUserDefined, which
     * means resolving failed or could not apply.
     */
    internal val deliveryLocationHolder = ObservableValue<DeliveryLocation>(DeliveryLocation.Undefined)
    /**
     * A PublishRelay cannot terminate or error, so refresh requests can be pushed here at any time
     * without breaking the recompute pipeline.
     */
    private val refreshLocationRelay = PublishRelay.create<ResetAndRefresh>()

    override val selectedDeliveryLocationObservable: Observable<DeliveryLocation> = deliveryLocationHolder.value

    /**
     * Built once and reused. share() lets concurrent callers join one in-flight request, and a
     * subscriber that arrives after completion starts a new request. Only completion or error
     * reaches callers, because the loaded value is dropped by ignoreElements.
     */
    private val refreshDeliveryLocationsForCurrentOA: Completable = Maybe.zip(
        welleLorInteractor.getUserWelleLor().firstOrError().toMaybe(),
        userSessionInteractor.getSessionMode().firstOrError().toMaybe(),
        { welleLor, sessionMode -> welleLor to sessionMode }
    ).flatMap { (welleLorW, sessionMode) ->
        val nonNullWelleLor = welleLorW.value!!
        // Thrown IllegalStateExceptions inside flatMap become the completable's error rather than
        // crashing the caller.
        when (sessionMode) {
            SessionMode.GUEST -> deliveryLocationsRepository.getGuestModeUserLocations(nonNullWelleLor.id)
            SessionMode.AUTHORIZED -> deliveryLocationsRepository.getAuthorizedUserLocations(nonNullWelleLor.id)
            SessionMode.UNAUTHORIZED -> error("Delivery locations are not applicable for this mode")
        }
    }.toObservable().share().ignoreElements()
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.result())

    /**
     * Same share-and-ignore pattern as above, but it loads locations for every operation area and
     * needs only the session mode.
     */
    private val refreshAllDeliveryLocationsSharedSubscriptions = userSessionInteractor.getSessionMode().firstOrError().flatMap { mode ->
        when (mode) {
            SessionMode.GUEST -> deliveryLocationsRepository.getAllGuestModeUserLocations()
            SessionMode.AUTHORIZED -> deliveryLocationsRepository.getAllAuthorizedUserLocations()
            SessionMode.UNAUTHORIZED -> error("Delivery locations are not applicable for this mode")
        }
    }.toObservable().share().ignoreElements()
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.result())

    // Recomputes the selected delivery location on refresh requests and whenever the operation area changes.
    init {
        // Flow per trigger: read the session mode, resolve a location, and store it. A failure for
        // one trigger becomes WillBeUserDefined, so later triggers keep working.
        refreshLocationRelay.hide().mergeWith(
            welleLorInteractor.getUserWelleLor().distinctUntilChanged().map { ResetAndRefresh }
        )
            .flatMapCompletable {
                // flatMapCompletable runs triggers concurrently, so when recomputes overlap,
                // whichever finishes last sets the holder.
                userSessionInteractor.getSessionMode().firstOrError().flatMap { sessionMode ->
                    val locationPermissionStatus = locationAllowedHelper.getLocationPermissionStatus()
                    // The device location is skipped when location services are off or the
                    // permission status is anything other than Allowed.
                    val shouldBeIgnoredSystemLocation = !locationAllowedHelper.isLocationServiceEnabled() ||
                            (locationPermissionStatus is LocationStatus.Allowed).not()
                    when (sessionMode) {
                        SessionMode.GUEST -> {
                            // Guest users get the guest location stored for the current operation
                            // area. If the Maybe is empty, toSingle fails, and that failure
                            // becomes WillBeUserDefined further down.
                            welleLorInteractor.getUserWelleLor().firstOrError().toMaybe()
                                .flatMap { welleLor ->
                                    deliveryLocationsRepository.getGuestModeUserLocations(welleLor.value!!.id)
                                        .map { it.guestModeLocation }
                                }
                                .toSingle()
                        }
                        SessionMode.AUTHORIZED -> {
                            // defer re-reads the ignore flag for each subscription. The last known
                            // location is tried first, then the current location; any error gives
                            // an empty Optional, so address lookup still runs without coordinates.
                            Single.defer {
                                if (shouldBeIgnoredSystemLocation) Single.just(Optional.empty())
                                else locationInteractor.getLastKnownLocation()
                                    .onErrorResumeNext { locationInteractor.getCurrentLocation() }
                                    .map { Optional.of(it) }
                                    .onErrorReturnItem(Optional.empty())
                            }.flatMap {
                                // A null location is passed when no device location was obtained.
                                // The precision flag comes from the permission status read above.
                                deliveryLocationsRepository.getDeliveryAddress(it.orElse(null), locationPermissionStatus.isPrecise)
                            }.doOnSuccess {
                                deliveryLocationAnalyticsTracker.trackSystemDefinedDeliveryLocation(it, locationPermissionStatus)
                            }
                        }
                        // Any error here, including this one, is replaced by WillBeUserDefined.
                        SessionMode.UNAUTHORIZED -> Single.error(IllegalStateException())
                    }
                }.onErrorReturnItem(DeliveryLocation.WillBeUserDefined)
                    .doOnSuccess(deliveryLocationHolder::set)
                    .ignoreElement()
            }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Throws only if the holder yields null; it starts at Undefined.
     */
    override val selectedDeliveryLocationValue: DeliveryLocation get() = deliveryLocationHolder.get()!!

    /**
     * If nothing is resolved yet, a recompute is requested first, and the call then waits for the
     * first non-Undefined value. An error or empty completion gives WillBeUserDefined.
     */
    override val selectedDeliveryLocation: Single<DeliveryLocation> get() {
        return Completable.defer {
            if (deliveryLocationHolder.get() != DeliveryLocation.Undefined) Completable.complete()
            else Completable.fromAction { refreshLocationRelay.accept(ResetAndRefresh) }
        }.andThen(deliveryLocationHolder.value.filter { it != DeliveryLocation.Undefined }).firstOrError()
            .onErrorReturnItem(DeliveryLocation.WillBeUserDefined)
    }

    /**
     * For guests, the holder is updated only after the favorite is upserted for the current
     * operation area, so a failed upsert leaves the selection unchanged. Other modes just set it
     * locally.
     */
    override fun selectDeliveryLocation(deliveryLocation: DeliveryLocation.Defined): Completable {
        return userSessionInteractor.getSessionMode().firstOrError().flatMapCompletable { sessionMode ->
            if (sessionMode == SessionMode.GUEST) {
                welleLorInteractor.getUserWelleLor()
                    .firstOrError()
                    .flatMapCompletable {
                        val nonWrapperWelleLor = it.value!!
                        deliveryLocationsRepository.upsertGuestModeFavoriteLocation(
                            nonWrapperWelleLor.id, nonWrapperWelleLor.name,
                            deliveryLocation.addressPlace
                        )
                    }
            } else Completable.complete()
        }.andThen(Completable.fromAction { deliveryLocationHolder.set(deliveryLocation) })
    }

    /**
     * For each new list, the current operation area is read once, and the first entry with a
     * matching id is picked. If none matches, the wrapper holds null, and an older lookup is
     * dropped by switchMap.
     */
    override val userLocationsForCurrentWelleLor: Observable<NullableWrapper<DeliveryLocations>> get() {
        return allCachedUserLocations.switchMap { list ->
            welleLorInteractor.getUserWelleLor().firstOrError().map { welleLor ->
                NullableWrapper(list.firstOrNull { it.welleLorId == welleLor.value!!.id })
            }.toObservable()
        }
    }

    /**
     * Shares the in-flight request with any concurrent caller, as described at the field.
     */
    override fun refreshUserLocationsForCurrentWelleLor(): Completable {
        return refreshDeliveryLocationsForCurrentOA
    }

    override val allUserLocations: Observable<List<DeliveryLocations>> get() = allCachedUserLocations

    override fun refreshAllUserLocations(): Completable = refreshAllDeliveryLocationsSharedSubscriptions

    /**
     * The delete runs first, then the result reports whether the deleted entry was the active
     * selection.
     */
    override fun deleteHistoryLocation(historyLocation: DeliveryLocation.Defined.History): Single<AddressDeleteSuccessResult> {
        val id = historyLocation.id
        return deliveryLocationsRepository.deleteHistoryLocation(id)
            .andThen(makeAddressDeleteSuccessResult(historyLocation))
    }

    override fun convertHistoryToFavoriteLocation(
        historyLocationId: String, addressPlace: AddressPlace,
        name: String, type: DeliveryLocation.Defined.Type
    ): Single<DeliveryLocation.Defined.Favorite> {
        return deliveryLocationsRepository.convertHistoryToFavoriteLocation(historyLocationId, addressPlace, name, type)
    }

    override fun editFavoriteLocation(
        id: String, addressPlace: AddressPlace,
        name: String, type: DeliveryLocation.Defined.Type
    ): Single<DeliveryLocation.Defined.Favorite> {
        return deliveryLocationsRepository.editFavoriteLocation(id, addressPlace, name, type)
            .doOnSuccess { favoriteLocation ->
                val deliveryLocation = deliveryLocationHolder.get()

                // The safe cast gives null for non-favorite selections, so only a favorite with
                // the same id is replaced by the edited one.
                if ((deliveryLocation as? DeliveryLocation.Defined.Favorite)?.id == favoriteLocation.id) {
                    deliveryLocationHolder.set(favoriteLocation)
                }
            }
    }

    override fun deleteFavoriteLocation(favoriteLocation: DeliveryLocation.Defined.Favorite): Single<AddressDeleteSuccessResult> {
        val id = favoriteLocation.id
        return deliveryLocationsRepository.deleteFavoriteLocation(id)
            .andThen(makeAddressDeleteSuccessResult(favoriteLocation))
    }

    override fun addFavoriteLocation(
        addressPlace: AddressPlace, name: String,
        type: DeliveryLocation.Defined.Type
    ): Single<DeliveryLocation.Defined.Favorite> {
        // Saved under the first operation area value, which must be non-null.
        return welleLorInteractor.getUserWelleLor().firstOrError()
            .flatMap {
                val nonNullWelleLor = it.value!!
                deliveryLocationsRepository.addFavoriteLocation(
                    nonNullWelleLor.id,
                    nonNullWelleLor.name, addressPlace, name, type
                )
            }
    }

    /**
     * The holder is cleared before the cache, so the next selection read triggers a recompute.
     */
    override fun reset(): Completable {
        return Completable.fromCallable { deliveryLocationHolder.set(DeliveryLocation.Undefined) }
            .andThen(deliveryLocationsRepository.clearCache())
    }

    /**
     * Compares by equality with the resolved selection, which may itself trigger a recompute if
     * nothing was selected yet.
     */
    private fun makeAddressDeleteSuccessResult(deliveryLocation: DeliveryLocation.Defined): Single<AddressDeleteSuccessResult> = selectedDeliveryLocation
        .map { it == deliveryLocation }
        .flatMap { isCurrentDeliveryAddressRemoved: Boolean ->
            if (isCurrentDeliveryAddressRemoved) {
                // The deleted address was selected, so a recompute is requested. The result waits
                // for the holder's next update, and the flag is true.
                refreshLocationRelay.accept(ResetAndRefresh)
                deliveryLocationHolder.updates.firstOrError().map { AddressDeleteSuccessResult(true) }
            } else Single.just(AddressDeleteSuccessResult(false))
        }

    private val allCachedUserLocations: Observable<List<DeliveryLocations>>
        get() = Observable.defer {
            val refreshUserLocation = deliveryLocationsRepository.deliveryLocations
            // Inspects only the first cached value. If it is Empty, the full refresh runs and the
            // stream is subscribed again; otherwise the stream is used as is. Every emitted value
            // is then cast to Data.
            refreshUserLocation.firstOrError().flatMapObservable { value ->
                if (value == LocationsValue.Empty) refreshAllDeliveryLocationsSharedSubscriptions.andThen(refreshUserLocation)
                else refreshUserLocation
            }.map { (it as LocationsValue.Data).data }
        }
}
