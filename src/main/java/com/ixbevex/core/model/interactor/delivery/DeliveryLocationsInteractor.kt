/*
 * Manages the user's delivery locations. It provides Observable streams for the current WelleLor
 * and for all locations, Completable refresh and reset calls, and a selected location exposed in
 * three forms. Favorite and history edits each return a Single result.
 */
package com.ixbevex.core.model.interactor.delivery

import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.geo.AddressDeleteSuccessResult
import com.ixbevex.coreentity.entity.geo.AddressPlace

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface DeliveryLocationsInteractor {

    /**
     * Wrapped in NullableWrapper so the stream can carry an absent DeliveryLocations value, which
     * an RxJava 2 Observable cannot emit as null.
     */
    val userLocationsForCurrentWelleLor: Observable<NullableWrapper<DeliveryLocations>>

    val allUserLocations: Observable<List<DeliveryLocations>>

    fun reset(): Completable

    fun refreshAllUserLocations(): Completable

    fun refreshUserLocationsForCurrentWelleLor(): Completable

    /**
     * Accepts only Defined locations, while the selection readers return the wider
     * DeliveryLocation type.
     */
    fun selectDeliveryLocation(deliveryLocation: DeliveryLocation.Defined): Completable

    /**
     * The selection is offered as a one-shot Single, a continuing Observable and a synchronous
     * value, and only the synchronous value is nullable.
     */
    val selectedDeliveryLocation: Single<DeliveryLocation>

    val selectedDeliveryLocationObservable: Observable<DeliveryLocation>

    val selectedDeliveryLocationValue: DeliveryLocation?

    fun addFavoriteLocation(
        addressPlace: AddressPlace,
        name: String,
        type: DeliveryLocation.Defined.Type
    ): Single<DeliveryLocation.Defined.Favorite>

    fun editFavoriteLocation(
        id: String,
        addressPlace: AddressPlace,
        name: String,
        type: DeliveryLocation.Defined.Type
    ): Single<DeliveryLocation.Defined.Favorite>

    /**
     * Takes the history entry's id plus the same place, name and type as addFavoriteLocation, and
     * yields the resulting Favorite.
     */
    fun convertHistoryToFavoriteLocation(
        historyLocationId: String,
        addressPlace: AddressPlace,
        name: String,
        type: DeliveryLocation.Defined.Type
    ): Single<DeliveryLocation.Defined.Favorite>

    /**
     * Both delete methods take the typed History or Favorite entry rather than an id and report an
     * AddressDeleteSuccessResult.
     */
    fun deleteHistoryLocation(historyLocation: DeliveryLocation.Defined.History): Single<AddressDeleteSuccessResult>

    fun deleteFavoriteLocation(favoriteLocation: DeliveryLocation.Defined.Favorite): Single<AddressDeleteSuccessResult>

}
