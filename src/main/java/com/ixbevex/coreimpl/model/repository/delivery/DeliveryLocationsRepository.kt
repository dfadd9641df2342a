/*
 * Fetches delivery addresses from the remote API for signed-in users and from local guest-mode
 * storage for guests, maps the responses into domain delivery locations, and mirrors results into
 * an in-memory cache whose stream is exposed to observers. Every public method returns an Rx type
 * observed on the injected result scheduler, and all but the guest upsert subscribe on the IO
 * scheduler. Mutating calls hit the API or storage first and touch the cache only after that step
 * succeeds, so a failed request leaves cached data unchanged. Private mappers at the end translate
 * API address and label types to domain types and back.
 */
package com.ixbevex.coreimpl.model.repository.delivery

import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.Defined
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.Defined.Favorite
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.WillBeUserDefined
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.delivery.LocationsValue
import app.availability.LocationSelection
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.GuestModeAddress
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreimpl.model.data.cache.DeliveryLocationsCache
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.DeliveryAddress
import app.state2.AddressKind
import app.state2.AddressLabel
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.InboundUserAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserAddresses
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserFavoriteAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserHistoryAddress
import com.ixbevex.corestorage.model.guestmodeaddresses.GuestModeAddressesStorage

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
internal class DeliveryLocationsRepository @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val guestModeAddressesStorage: GuestModeAddressesStorage,
    @ResultScheduler private val resultScheduler: Scheduler
) {
    /**
     * Created here rather than injected, so cached locations live as long as this repository
     * instance and change only through the methods below.
     */
    private val memoryCache: DeliveryLocationsCache = DeliveryLocationsCache()

    /**
     * Emits whatever the methods below put into or remove from the cache, delivered on the result
     * scheduler; it issues no network or storage request itself.
     */
    val deliveryLocations: Observable<LocationsValue> = memoryCache.deliveryLocations
        .observeOn(resultScheduler)

    /**
     * A null location sends null lat and lng to the API. The response kind picks the result:
     * USER_DEFINED yields WillBeUserDefined with no address, while FAVORITE and HISTORY need their
     * nested address, and if it is null checkNotNull throws inside map, so the Single fails.
     * Nothing here is cached.
     */
    fun getDeliveryAddress(
        location: Location?,
        isPrecise: Boolean,
    ): Single<DeliveryLocation> = ixbeVexApi
        .getDeliveryAddress(location?.lat, location?.lng, isPrecise)
        .map { response ->
            when (response.kind) {
                AddressKind.USER_DEFINED -> WillBeUserDefined
                AddressKind.FAVORITE -> mapToFavorite(checkNotNull(response.favoriteAddress))
                AddressKind.HISTORY -> mapToHistory(checkNotNull(response.historyAddress))
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)

    /**
     * Only the first mapped entry of the response is used. If the list is empty, fromCallable
     * returns null, so the Maybe completes empty and the cache entry for this welleLorId is
     * removed rather than left stale.
     */
    fun getAuthorizedUserLocations(welleLorId: String): Maybe<DeliveryLocations.Authorized> {
        return ixbeVexApi
            .getUserAddresses(welleLorId)
            .flatMapMaybe { listUserAddresses ->
                Maybe.fromCallable<DeliveryLocations.Authorized> {
                    listUserAddresses
                        .map(::mapToAuthorizedDeliveryLocations)
                        .firstOrNull()
                        .also { authorized ->
                            if (authorized != null) {
                                memoryCache.put(authorized)
                            } else {
                                memoryCache.removeDeliveryLocations(welleLorId)
                            }
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Passing a null welleLorId asks the API for every area; the whole mapped list, even when
     * empty, is handed to the cache in one put.
     */
    fun getAllAuthorizedUserLocations(): Single<List<DeliveryLocations.Authorized>> {
        return ixbeVexApi
            .getUserAddresses(welleLorId = null)
            .map { listUserAddresses ->
                listUserAddresses.map(::mapToAuthorizedDeliveryLocations)
            }
            .map { users -> users.also(memoryCache::put) }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Takes only the first emission of the storage stream; firstOrError fails if the stream
     * completes without one.
     */
    fun getGuestModeUserLocations(welleLorId: String): Maybe<DeliveryLocations.GuestMode> {
        return guestModeAddressesStorage
            .getGuestModeAddress()
            .firstOrError()
            .flatMapMaybe { optionalAddress ->
                // Only the stored address of the requested operation area counts
                val guestModeLocations = optionalAddress.orElse(null)
                    ?.takeIf { it.welleLorId == welleLorId }
                    ?.let(::mapToGuestModeDeliveryLocations)
                    .also { deliveryLocations ->
                        if (deliveryLocations != null) {
                            // The cache is updated inside flatMapMaybe before the result Maybe is
                            // built, so it changes on subscription even if the caller later
                            // disposes.
                            memoryCache.put(deliveryLocations)
                        } else {
                            memoryCache.removeDeliveryLocations(welleLorId)
                        }
                    }
                Maybe.fromCallable<DeliveryLocations.GuestMode> { guestModeLocations }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Yields at most one element: the stored address whatever its area, or an empty list when
     * nothing is stored; the empty list still reaches the cache.
     */
    fun getAllGuestModeUserLocations(): Single<List<DeliveryLocations.GuestMode>> {
        return guestModeAddressesStorage
            .getGuestModeAddress()
            .firstOrError()
            .flatMapMaybe { optionalAddress ->
                Maybe.fromCallable { optionalAddress.orElse(null) }
            }
            .map { address -> listOf(mapToGuestModeDeliveryLocations(address)) }
            .toSingle(emptyList())
            .map { users -> users.also(memoryCache::put) }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * andThen runs the cache deletion only after the API call completes, so an API error leaves
     * the history entry cached.
     */
    fun deleteHistoryLocation(historyLocationId: String): Completable {
        return ixbeVexApi
            .deleteUserHistoryAddress(historyLocationId)
            .andThen(Completable.fromAction { memoryCache.deleteHistory(historyLocationId) })
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    fun convertHistoryToFavoriteLocation(
        historyLocationId: String,
        addressPlace: AddressPlace,
        name: String,
        type: Defined.Type
    ): Single<Favorite> {
        // The server's returned favorite, not the sent request, is mapped and swapped into the
        // cache in place of the history entry with this id.
        return ixbeVexApi
            .convertHistoryAddressToFavorite(
                historyLocationId,
                InboundUserAddress(
                    name = name,
                    address = addressPlace.mapToDeliveryAddress(),
                    type = type.mapToDeliveryLocationType(),
                )
            )
            .map(::mapToFavorite)
            .map { it.also { memoryCache.convertHistoryToFavorite(historyLocationId, it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    fun editFavoriteLocation(
        id: String,
        addressPlace: AddressPlace,
        name: String,
        type: Defined.Type
    ): Single<Favorite> {
        // Name, address and type are all resent in full; the cache is updated with the favorite
        // the server returns.
        return ixbeVexApi
            .updateUserFavoriteAddress(
                id,
                InboundUserAddress(
                    name = name,
                    address = addressPlace.mapToDeliveryAddress(),
                    type = type.mapToDeliveryLocationType(),
                )
            )
            .map(::mapToFavorite)
            .map { it.also(memoryCache::edit) }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    fun deleteFavoriteLocation(favoriteLocationId: String): Completable {
        return ixbeVexApi
            .deleteUserFavoriteAddress(favoriteLocationId)
            .andThen(Completable.fromAction { memoryCache.deleteFavorite(favoriteLocationId) })
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    fun addFavoriteLocation(
        welleLorId: String,
        welleLorName: String,
        addressPlace: AddressPlace,
        name: String,
        type: Defined.Type,
    ): Single<Favorite> {
        // welleLorId and welleLorName are not sent to the API; they only tell the cache which area
        // the new favorite belongs to.
        return ixbeVexApi
            .addUserFavoriteAddress(
                InboundUserAddress(
                    name = name,
                    address = addressPlace.mapToDeliveryAddress(),
                    type = type.mapToDeliveryLocationType()
                )
            )
            .map(::mapToFavorite)
            .map { it.also { memoryCache.add(welleLorId, welleLorName, it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Guest mode keeps a single address, so storing a new one overwrites the previous one. It is
     * saved with an empty name and type OTHER.
     */
    fun upsertGuestModeFavoriteLocation(
        welleLorId: String,
        welleLorName: String,
        addressPlace: AddressPlace,
    ): Completable {
        // No subscribeOn is set on this chain, so it subscribes on the caller's thread; the cache
        // is updated only after the storage write completes.
        return guestModeAddressesStorage
            .setGuestModeAddress(
                GuestModeAddress(
                    name = "",
                    type = LocationSelection.SavedLocation.FavoriteType.OTHER,
                    welleLorId = welleLorId,
                    welleLorName = welleLorName,
                    addressPlace = addressPlace,
                )
            )
            .andThen(
                Completable.fromAction {
                    // The cached guest location is built directly from the arguments rather than
                    // reread from storage.
                    memoryCache.put(
                        DeliveryLocations.GuestMode(
                            welleLorId = welleLorId,
                            welleLorName = welleLorName,
                            guestModeLocation = Defined.Selected(addressPlace = addressPlace),
                        )
                    )
                }
            )
            .observeOn(resultScheduler)
    }

    fun clearCache(): Completable {
        // Storage is cleared before the memory cache inside one action; if the storage clear
        // throws, the memory cache keeps its data and the Completable errors.
        return Completable.fromAction {
            guestModeAddressesStorage.clear()
            memoryCache.clear()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Favorites and histories are mapped element by element, so their order from the response is
     * kept.
     */
    private fun mapToAuthorizedDeliveryLocations(
        userAddresses: UserAddresses
    ): DeliveryLocations.Authorized {
        return DeliveryLocations.Authorized(
            welleLorId = userAddresses.welleLorId,
            welleLorName = userAddresses.welleLorName,
            favoriteLocations = userAddresses.favorites.map(::mapToFavorite),
            historyLocations = userAddresses.histories.map(::mapToHistory),
        )
    }

    private fun mapToGuestModeDeliveryLocations(address: GuestModeAddress): DeliveryLocations.GuestMode {
        // The guest location is always a Selected entry; the stored name and type are not carried
        // over.
        return DeliveryLocations.GuestMode(
            welleLorId = address.welleLorId,
            welleLorName = address.welleLorName,
            guestModeLocation = Defined.Selected(address.addressPlace)
        )
    }

    private fun mapToHistory(history: UserHistoryAddress): Defined.History {
        return Defined.History(
            id = history.id,
            addressPlace = history.address.mapToAddressPlace(),
        )
    }

    private fun mapToFavorite(favorite: UserFavoriteAddress): Favorite {
        return Favorite(
            id = favorite.id,
            name = favorite.name,
            addressPlace = favorite.address.mapToAddressPlace(),
            type = favorite.type.mapToFavoriteType()
        )
    }

    /**
     * WORK and HOME keep their meaning; any other label, OTHER included, becomes OTHER.
     */
    private fun AddressLabel.mapToFavoriteType(): Defined.Type {
        return when (this) {
            AddressLabel.WORK -> Defined.Type.WORK
            AddressLabel.HOME -> Defined.Type.HOME
            else -> Defined.Type.OTHER
        }
    }

    /**
     * Exhaustive over the three domain types, so a round trip through both mappers keeps WORK,
     * HOME and OTHER unchanged.
     */
    private fun Defined.Type.mapToDeliveryLocationType(): AddressLabel {
        return when (this) {
            Defined.Type.WORK -> AddressLabel.WORK
            Defined.Type.HOME -> AddressLabel.HOME
            Defined.Type.OTHER -> AddressLabel.OTHER
        }
    }

    /**
     * A null address is sent as an empty string, and apartment is carried in the details field.
     */
    private fun AddressPlace.mapToDeliveryAddress(): DeliveryAddress {
        return DeliveryAddress(
            name = name,
            address = address.orEmpty(),
            details = apartment,
            userNote = userNote,
            location = location,
        )
    }

    /**
     * placeId is always set to an empty string, so every location built from an API response has
     * that placeId; details maps back to apartment.
     */
    private fun DeliveryAddress.mapToAddressPlace(): AddressPlace {
        return AddressPlace(
            name = name,
            address = address,
            apartment = details,
            userNote = userNote,
            placeId = "",
            location = location,
        )
    }
}
