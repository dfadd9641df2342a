/*
 * Keeps saved delivery addresses in step between the remote AddressApi, a persistent guest-address
 * store and an in-memory DeliveryLocationsStore cache. Calls that fetch or change addresses run
 * the remote or storage operation, map network types into LocationSelection and WelleLorState
 * models through the private to* helpers, and, apart from fetchDeliveryAddress, write the mapped
 * result into the cache as a side effect before passing it on. Callers watch cache changes through
 * getObservable. Chains using subscribeOn and observeOn do their work on the cacheStore scheduler
 * and deliver on remoteStore.
 */
package app.address2

import io.reactivex.Completable
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import app.api.AddressApi
import app.availability.LocationSelection
import app.availability.WelleLorState
import app.callbacks4.ProviderSet
import app.providers3.DeliveryLocationsStore
import app.state2.AddressKind
import app.state2.AddressLabel
import address.AddressStore
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.GuestModeAddress
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.DeliveryAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.InboundUserAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserAddresses
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserFavoriteAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserHistoryAddress
import java.util.Optional

class GuestAddressRepository(private val ixbeVexApi: AddressApi,
                             private val guestModeAddressesStorage: AddressStore,
                             private val schedulerProvider: ProviderSet
) {
    /**
     * The cache is created here rather than injected, so each repository instance owns its own
     * cache, and only this class writes to it.
     */
    private val addressStore: DeliveryLocationsStore = DeliveryLocationsStore()
    /**
     * Built once at construction, so every getObservable call returns the same stream, and cache
     * changes arrive on the remoteStore scheduler.
     */
    private val storeObservable: Observable<*> = addressStore.get().observeOn(schedulerProvider.remoteStore())
    fun getObservable() = storeObservable
    /**
     * The persisted GuestModeAddress is always typed OTHER. Completable.fromAction means the
     * matching cache write in saveGuestModeAddress runs only on subscription, not when this method
     * is called.
     */
    fun saveWelleLor(welleLorId: String, welleLorName: String, addressPlace: AddressPlace): Completable = guestModeAddressesStorage.withAddress(
        GuestModeAddress("", LocationSelection.SavedLocation.FavoriteType.OTHER, welleLorId, welleLorName, addressPlace))
        .d(Completable.fromAction { saveGuestModeAddress(welleLorId, welleLorName, addressPlace) })
        .x(schedulerProvider.remoteStore())
    // Unwraps the stored optional guest address; an absent address gives an empty result.
    private object GuestModeAddressMapper : io.reactivex.functions.Function<Optional<GuestModeAddress>, MaybeSource<GuestModeAddress>> {
        override fun apply(optionalAddress: Optional<GuestModeAddress>): MaybeSource<GuestModeAddress> = io.reactivex.Maybe.fromCallable { optionalAddress.orElse(null) }
    }
    private fun toHistoryPlace(address: UserHistoryAddress): LocationSelection.SavedLocation.History = LocationSelection.SavedLocation.History(
        address.id, toAddressPlace(address.address))
    private fun toFavoritePlace(address: UserFavoriteAddress): LocationSelection.SavedLocation.Favorite = LocationSelection.SavedLocation.Favorite(
        address.id,
        address.name,
        toModelAddressType(address.type),
        toAddressPlace(address.address))
    private fun toGuestModePlace(address: GuestModeAddress): WelleLorState.GuestMode = WelleLorState.GuestMode(
        address.welleLorId,
        address.welleLorName,
        LocationSelection.SavedLocation.SelectedLocation(address.addressPlace))
    private fun toAddressPlace(address: DeliveryAddress): AddressPlace = AddressPlace(address.name, address.address, address.details, address.userNote, "", address.location)
    /**
     * Maps each FavoriteType one to one onto an AddressLabel for requests. With
     * toModelAddressType, HOME and WORK survive a round trip unchanged.
     */
    private fun toAddressType(type: LocationSelection.SavedLocation.FavoriteType): AddressLabel = when (type) {
        LocationSelection.SavedLocation.FavoriteType.OTHER -> AddressLabel.OTHER
        LocationSelection.SavedLocation.FavoriteType.HOME -> AddressLabel.HOME
        LocationSelection.SavedLocation.FavoriteType.WORK -> AddressLabel.WORK
    }
    /**
     * Every label other than HOME or WORK becomes OTHER.
     */
    private fun toModelAddressType(label: AddressLabel): LocationSelection.SavedLocation.FavoriteType = when (label) {
        AddressLabel.HOME -> LocationSelection.SavedLocation.FavoriteType.HOME
        AddressLabel.WORK -> LocationSelection.SavedLocation.FavoriteType.WORK
        else -> LocationSelection.SavedLocation.FavoriteType.OTHER
    }
    /**
     * A null place.address is replaced before sending, so the request always carries an address
     * string.
     */
    private fun toDeliveryAddress(place: AddressPlace): DeliveryAddress = DeliveryAddress(
        place.userName, place.address ?: "", place.building, place.additionalDirection, place.location)

    /**
     * Builds one Authorized state per area, mapping histories and favorites entry by entry in
     * server order.
     */
    private fun toUserAddresses(addresses: UserAddresses): WelleLorState.Authorized =
        WelleLorState.Authorized(addresses.welleLorName,
                                      addresses.welleLorTitle,
                                      addresses.histories.map { toHistoryPlace(it) },
                                      addresses.favorites.map { toFavoritePlace(it) })

    private fun saveGuestModeAddress(areaId: String, areaName: String, addressPlace: AddressPlace) = addressStore.saveDeliveryLocation(WelleLorState.GuestMode
        (areaId,
        areaName,
        LocationSelection.SavedLocation.SelectedLocation(addressPlace)))

    /**
     * Clears both the persistent guest address and the cache, so subscribers of getObservable
     * don't keep showing a guest area that storage no longer holds.
     */
    private fun clearGuestModeAddresses() {
        guestModeAddressesStorage.clear()
        addressStore.clearAll()
    }
    // Caches the first returned area, or drops the cached location of the requested area when there is none.
    private fun selectWelleLor(listUserAddresses: List<UserAddresses>, welleLorId: String): WelleLorState.Authorized? {
        // Only the first mapped entry is used. For example, a response with two areas caches and
        // returns the first, and the second is dropped.
        val addresses: List<WelleLorState.Authorized> = listUserAddresses.map { toUserAddresses(it) }
        val selected = addresses.firstOrNull()
        // An empty response removes any cached location for welleLorId, so the cache never
        // keeps an area the server no longer returns.
        if (selected != null) addressStore.saveDeliveryLocation(selected) else addressStore.removeLocation(welleLorId)
        // A null return makes the Maybe.fromCallable in fetchWelleLorAddresses complete empty
        // instead of emitting.
        return selected
    }
    fun clearGuestAddresses(): Completable = Completable.fromAction { clearGuestModeAddresses() }
        .subscribeOn(schedulerProvider.cacheStore())
        .observeOn(schedulerProvider.remoteStore())
    /**
     * areaId and areaName may be null and go to addFavorite unchanged. The cache is written only
     * once the API returns the created favorite, so a failed request leaves it untouched.
     */
    fun createFavoriteAddress(areaId: String?,
                              areaName: String?,
                              addressPlace: AddressPlace,
                              name: String,
                              type: LocationSelection.SavedLocation.FavoriteType
    ): Single<LocationSelection.SavedLocation.Favorite> = ixbeVexApi.addFavoriteAddress(
            InboundUserAddress(name, toDeliveryAddress(addressPlace), toAddressType(type)))
        .map { toFavoritePlace(it) }
        .map { data ->
            addressStore.addFavorite(areaId, areaName, data)
            data
        }
        .subscribeOn(schedulerProvider.cacheStore())
        .observeOn(schedulerProvider.remoteStore())
    /**
     * Turns the history entry into a favorite on the server. The cache is then updated under the
     * old history id, not the id of the returned favorite.
     */
    fun updateFavoriteAddress(historyLocationId: String,addressPlace: AddressPlace,
                              name: String,
                              type: LocationSelection.SavedLocation.FavoriteType
    ): Single<LocationSelection.SavedLocation.Favorite> = ixbeVexApi
        .convertHistoryAddressToFavorite(historyLocationId, InboundUserAddress(name, toDeliveryAddress(addressPlace), toAddressType(type)))
        .map { toFavoritePlace(it) }
        .map { data ->
            addressStore.updateFavorite(historyLocationId,data)
            data
        }
        .subscribeOn(schedulerProvider.cacheStore())
        .observeOn(schedulerProvider.remoteStore())
    /**
     * Wrapping the cache removal in Completable.fromAction defers it until that Completable is
     * subscribed, rather than running it when this method is called.
     */
    fun deleteFavoriteAddress(favoriteLocationId: String)= ixbeVexApi
        .deleteFavoriteAddress(favoriteLocationId)
        .d(Completable.fromAction {
            addressStore.removeFavorite(favoriteLocationId)
        })
        .E(schedulerProvider.cacheStore())
        .x(schedulerProvider.remoteStore())
    fun deleteHistoryAddress(historyLocationId: String)=ixbeVexApi
        .deleteHistoryAddress(historyLocationId)
        .d(Completable.fromAction {
            addressStore.removeHistory(historyLocationId)
        })
        .E(schedulerProvider.cacheStore())
        .x(schedulerProvider.remoteStore())
    /**
     * Edits an existing favorite, unlike updateFavoriteAddress. replaceFavorite receives only the
     * returned favorite and no separate id.
     */
    fun editFavoriteAddress(id: String, addressPlace: AddressPlace, name: String, type: LocationSelection.SavedLocation.FavoriteType)=ixbeVexApi
        .updateFavoriteAddress(id, InboundUserAddress(name, toDeliveryAddress(addressPlace), toAddressType(type)))
        .map { toFavoritePlace(it) }
        .map {
            data ->
            addressStore.replaceFavorite(data)
            data
        }
        .subscribeOn(schedulerProvider.cacheStore())
        .observeOn(schedulerProvider.remoteStore())
    /**
     * Passes null as the area id, unlike fetchWelleLorAddresses. The whole mapped list then goes
     * to replaceAll on the cache.
     */
    fun fetchUserAddresses()= ixbeVexApi
        .getUserAddresses(null)
        .map { listUserAddresses -> listUserAddresses.map { userAddresses -> toUserAddresses(userAddresses) } }
        .map {
            data ->
            addressStore.replaceAll(data)
            data
        }
        .subscribeOn(schedulerProvider.cacheStore())
        .observeOn(schedulerProvider.remoteStore())
    /**
     * A stored guest address becomes a one-element list through toGuestModePlace, and that list is
     * written to the cache with replaceAll before it is passed on. GuestModeAddressMapper turns an
     * absent address into an empty result.
     */
    fun fetchGuestAddresses() = guestModeAddressesStorage
        .stream
        .P()
        .t(GuestModeAddressMapper)
        .q { listOf(toGuestModePlace(it)) }
        .d(emptyList())
        .z {
            data ->
            addressStore.replaceAll(data)
            data
        }
        .J(schedulerProvider.cacheStore())
        .A(schedulerProvider.remoteStore())
    /**
     * Sends the area id to the API. selectWelleLor then caches the first returned area, or removes
     * the cached location for welleLorId and gives an empty result.
     */
    fun fetchWelleLorAddresses(welleLorId: String)= ixbeVexApi
        .getUserAddresses(welleLorId)
        .flatMapMaybe{ listUserAddresses -> io.reactivex.Maybe.fromCallable { selectWelleLor(listUserAddresses, welleLorId)} }
        .z(schedulerProvider.cacheStore())
        .r(schedulerProvider.remoteStore())
    /**
     * A null location sends null lat and lng. FAVORITE and HISTORY responses must carry the
     * matching address, or the !! throws and the Single fails. USER_DEFINED maps to Dismissed
     * without reading either address.
     */
    fun fetchDeliveryAddress(location: Location?, b: Boolean): Single<LocationSelection> = ixbeVexApi
        .getDeliveryAddress(location?.lat, location?.lng, b)
        .map { response ->
            when (response.kind) {
                AddressKind.USER_DEFINED -> LocationSelection.Dismissed
                AddressKind.FAVORITE -> toFavoritePlace(response.favoriteAddress!!)
                AddressKind.HISTORY -> toHistoryPlace(response.historyAddress!!)
            }
        }
        .subscribeOn(schedulerProvider.cacheStore())
        .observeOn(schedulerProvider.remoteStore())
    /**
     * A stored guest address for a different area counts as absent. The location for
     * welleLorId is then removed from the cache.
     */
    fun fetchGuestAddressForArea(welleLorId: String)= guestModeAddressesStorage
        .stream
        .P()
        .t{ optionalAddress ->
            val state = optionalAddress.orElse(null)
                ?.takeIf { it.welleLorId == welleLorId }
                ?.let { toGuestModePlace(it) }
            // Example: if the stored area is A and B is requested, takeIf yields null, the cached
            // location for B is removed and the Maybe completes empty.
            if (state != null) addressStore.saveDeliveryLocation(state) else addressStore.removeLocation(welleLorId)
            io.reactivex.Maybe.fromCallable { state }
        }
        .z(schedulerProvider.cacheStore())
        .r(schedulerProvider.remoteStore())
}
