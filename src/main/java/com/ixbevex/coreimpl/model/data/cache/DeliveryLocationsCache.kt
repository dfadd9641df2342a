/*
 * Holds the delivery locations as one observable value, grouped into one entry per area. The value
 * starts as Empty and is replaced by a new Data list after each change. Every mutator is
 * synchronized: it copies the current list, edits the copy and then publishes it, so a list that
 * has already been emitted is never changed afterwards. Favorite and history operations cast every
 * entry to Authorized.
 */
package com.ixbevex.coreimpl.model.data.cache

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.Defined.Favorite
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations.Authorized
import com.ixbevex.coreentity.entity.delivery.LocationsValue
import com.ixbevex.coreentity.entity.delivery.LocationsValue.Data
import com.ixbevex.coreentity.entity.delivery.LocationsValue.Empty

import io.reactivex.Observable

import javax.inject.Inject

@ApplicationScope
class DeliveryLocationsCache @Inject constructor() {

    private val _deliveryLocations = ObservableValue<LocationsValue>(Empty)
    val deliveryLocations: Observable<LocationsValue> = _deliveryLocations.value

    private fun getCurrentLocations(): MutableList<DeliveryLocations> {
        // When the value is Empty, an empty list is returned, so the first put or add publishes
        // Data with just the new entry.
        val current = (_deliveryLocations.get() as? LocationsValue.Data)?.data
        return current?.toMutableList() ?: mutableListOf()
    }

    @Synchronized
    fun put(allDeliveryLocations: List<DeliveryLocations>) {
        _deliveryLocations.set(Data(allDeliveryLocations))
    }

    @Synchronized
    fun put(deliveryLocations: DeliveryLocations) {
        val current = getCurrentLocations()
        // Two entries match if both are out of all areas, whatever their ids are, or otherwise if
        // their welleLorIds are equal. A match is replaced at the same position, and an entry with
        // no match is appended at the end.
        val indexOfExistingLocations = current.indexOfFirst { existingLocations ->
            if (deliveryLocations.isOutOfAllAreas) {
                existingLocations.isOutOfAllAreas
            } else {
                existingLocations.welleLorId == deliveryLocations.welleLorId
            }
        }
        if (indexOfExistingLocations == -1) {
            current.add(deliveryLocations)
        } else {
            current[indexOfExistingLocations] = deliveryLocations
        }
        _deliveryLocations.set(Data(current))
    }

    @Synchronized
    fun removeDeliveryLocations(welleLorId: String) {
        val current = getCurrentLocations()
        current.removeAll { it.welleLorId == welleLorId }
        _deliveryLocations.set(Data(current))
    }

    @Synchronized
    fun add(welleLorId: String?, welleLorName: String?, favorite: Favorite) {
        // The favorite goes to every entry whose welleLorId equals the argument, and null matches
        // null. If no entry matches, a new Authorized entry with no history is appended; for
        // example, adding to area X when only Y is stored yields [Y, X].
        var isAdded = false
        val modified = getCurrentLocations().map { locations ->
            var favorites = (locations as Authorized).favoriteLocations
            if (locations.welleLorId == welleLorId) {
                isAdded = true
                favorites += favorite
            }
            locations.copy(favoriteLocations = favorites)
        }.toMutableList()
        if (!isAdded) {
            modified += Authorized(welleLorId, welleLorName, emptyList(), listOf(favorite))
        }
        _deliveryLocations.set(Data(modified))
    }

    @Synchronized
    fun edit(newFavorite: Favorite) {
        // Replaces each favorite with a matching id in every entry. If nothing matches, the same
        // contents are republished.
        val modified = getCurrentLocations().map { locations ->
            val favorites = (locations as Authorized).favoriteLocations.map { favorite ->
                if (favorite.id == newFavorite.id) newFavorite
                else favorite
            }
            locations.copy(favoriteLocations = favorites)
        }
        _deliveryLocations.set(Data(modified))
    }

    @Synchronized
    fun deleteHistory(historyLocationId: String) {
        // Entries are kept even when their history becomes empty.
        val modified = getCurrentLocations().map { locations ->
            val history = (locations as Authorized).historyLocations.filterNot { history ->
                history.id == historyLocationId
            }
            locations.copy(historyLocations = history)
        }
        _deliveryLocations.set(Data(modified))
    }

    @Synchronized
    fun deleteFavorite(favoriteLocationId: String) {
        val modified = getCurrentLocations().map { locations ->
            val favorite = (locations as Authorized).favoriteLocations.filterNot { favorite ->
                favorite.id == favoriteLocationId
            }
            locations.copy(favoriteLocations = favorite)
        }
        _deliveryLocations.set(Data(modified))
    }

    @Synchronized
    fun deleteGuestModeFavorite() {
        // Observers receive an empty Data list here, whereas clear publishes Empty.
        _deliveryLocations.set(Data(emptyList()))
    }

    @Synchronized
    fun convertHistoryToFavorite(historyLocationId: String, newFavorite: Favorite) {
        // For example, if area A holds history h1 and favorite f9 exists nowhere, A loses h1 and
        // gains f9 at its end, and the other entries are only copied.
        val modified = getCurrentLocations().map { locations ->
            val history = (locations as Authorized).historyLocations.filterNot { history ->
                history.id == historyLocationId
            }.toMutableList()
            // This check uses the unfiltered history, because the filtered copy no longer contains
            // the item.
            val ownsHistory = locations.historyLocations.any { it.id == historyLocationId }
            var isExistingFavorite = false
            // An existing favorite with the same id is replaced in place; otherwise the new one is
            // appended only to the area entry that held the history item.
            val modifiedFavorite = locations.favoriteLocations.map { favorite ->
                if (favorite.id == newFavorite.id) isExistingFavorite = true
                if (favorite.id == newFavorite.id) newFavorite
                else favorite
            }.toMutableList()
            if (!isExistingFavorite && ownsHistory) modifiedFavorite += newFavorite
            locations.copy(historyLocations = history, favoriteLocations = modifiedFavorite)
        }
        _deliveryLocations.set(Data(modified))
    }

    @Synchronized
    fun clear() {
        // Returns to Empty, the same state the cache starts in.
        _deliveryLocations.set(Empty)
    }

}
