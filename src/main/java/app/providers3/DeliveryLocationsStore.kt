/*
 * Keeps the delivery operation areas, as a list of WelleLorState entries, inside one LoadResult
 * value. Each mutator reads that value, builds a new list and writes it back as a fresh
 * LoadResult.Loaded. Every mutator is @Synchronized, so these read-modify-write steps do not
 * interleave on one instance. When the stored value is not Loaded, getLocations yields an empty
 * list, so any mutator turns Empty into Loaded, possibly with an empty list; only clearAll writes
 * Empty again.
 */
package app.providers3

import app.availability.LoadResult
import app.availability.LocationSelection.SavedLocation.FavoriteLocation
import app.availability.LocationSelection.SavedLocation.HistoryLocation
import app.availability.WelleLorState
import app.chat.state.ValueStream
import io.reactivex.Observable

class DeliveryLocationsStore {
    /**
     * Starts as LoadResult.Empty, so every mutator begins from an empty list until something is
     * written.
     */
    private val stateStore =
        ValueStream(LoadResult.Empty)

    /**
     * Subscribers see each value that the methods below write to stateStore.
     */
    val repository = stateStore.stream

    private fun isHistoryLocation(
        id: String,
        it: HistoryLocation
    ) = it.id == id

    private fun isDeliveryLocationWithId(
        id: String, it: WelleLorState
    ) = it.welleLorId == id

    /**
     * Gives a new mutable list for Loaded data, and an empty one for any other state or null data,
     * so callers can change it without touching the stored list.
     */
    private fun getLocations() =
        (stateStore.value as? LoadResult.Loaded)?.data?.toMutableList()
            ?: mutableListOf()

    @Synchronized
    fun addFavorite(
        welleLorId: String?,
        welleLorName: String?,
        favorite: FavoriteLocation
    ) {
        val locations = getLocations()
        // Stays false only if no stored entry has this welleLorId, which is the case where a new
        // Authorized entry is appended.
        var added = false
        // Every stored entry is cast to Authorized; any other WelleLorState here throws
        // ClassCastException.
        val updatedLocations = locations.map { state ->
            val loc = (state as WelleLorState.Authorized)
            var newFavorites = loc.favoriteLocations
            // A null welleLorId matches a stored entry whose id is also null.
            if (loc.welleLorId == welleLorId) {
                // Nothing is deduplicated: adding the same favorite twice stores it twice, and
                // every entry sharing the id gets a copy.
                newFavorites = newFavorites + favorite
                added = true
            }
            loc.copy(favoriteLocations = newFavorites)
        }.toMutableList()
        if (!added) {
            updatedLocations.add(
                WelleLorState.Authorized(
                    welleLorId = welleLorId,
                    welleLorName = welleLorName,
                    historyLocations = emptyList(),
                    favoriteLocations = listOf(favorite)
                )
            )
        }
        // Example: with areas A and B and welleLorId "C", B is left as it was and a new entry C is
        // appended holding only this favorite.
        stateStore.value = LoadResult.Loaded(updatedLocations)
    }

    @Synchronized
    fun clearAll() {
        // This is the only method that returns the store to Empty instead of Loaded.
        stateStore.value = LoadResult.Empty
    }

    @Synchronized
    fun updateFavorite(
        historyLocationId: String,
        newFavorite: FavoriteLocation
    ) {
        // Runs on every operation area: the history entry is removed from each, and the favorite
        // is replaced in each, or appended only to the area that held the history entry.
        val result = getLocations()
            .map { entry ->
                val locations = (entry as WelleLorState.Authorized)
                // Example: area X holds history h1 and area Y holds favorite f1. A call with "h1"
                // and f1' drops h1 from X and appends f1' to X, and also replaces f1 with f1' in
                // Y.
                val updatedHistoricLocations =
                    locations.historyLocations.toMutableList()
                // True when this area held at least one history entry with the id. Every matching
                // entry is removed.
                val ownsHistory = updatedHistoricLocations.removeAll { isHistoryLocation(historyLocationId, it) }
                var isFound = false
                val updatedFavoriteLocations =
                    locations.favoriteLocations
                        .map { old ->
                            if (old.id == newFavorite.id) {
                                isFound = true
                                newFavorite
                            } else {
                                old
                            }
                        }
                        .toMutableList()
                // A favorite whose id is not already present is appended only to the area's list
                // that held the history entry.
                if (!isFound && ownsHistory) {
                    updatedFavoriteLocations.add(newFavorite)
                }
                locations.copy(
                    historyLocations = updatedHistoricLocations,
                    favoriteLocations = updatedFavoriteLocations,
                )
            }
        // On Empty this writes Loaded with an empty list.
        stateStore.value = LoadResult.Loaded(result)
    }

    @Synchronized
    fun removeFavorite(favoriteLocationId: String) {
        val updated =
            getLocations()
                .map { entry ->
                    val old = (entry as WelleLorState.Authorized)
                    // Removes every favorite with this id from every area. Areas stay in the list
                    // even when their favorites become empty.
                    val newFavorites =
                        old.favoriteLocations
                            .filter { fav -> fav.id != favoriteLocationId }
                    old.copy(favoriteLocations = newFavorites)
                }
        stateStore.value = LoadResult.Loaded(updated)
    }

    @Synchronized
    fun removeHistory(historyLocationId: String) {
        val updated =
            getLocations()
                .map { entry ->
                    val old = (entry as WelleLorState.Authorized)
                    // Drops every history entry with this id from every area. An unknown id leaves
                    // the contents unchanged, but a new Loaded value is still written.
                    val newHistories =
                        old.historyLocations
                            .filter { history -> history.id != historyLocationId }
                    old.copy(historyLocations = newHistories)
                }
        stateStore.value = LoadResult.Loaded(updated)
    }

    @Synchronized
    fun replaceFavorite(
        newFavorite: FavoriteLocation
    ) {
        val updated = getLocations().map { st ->
            val state =
                (st as WelleLorState.Authorized)
            // Unlike updateFavorite, this only swaps favorites that are already stored and never
            // adds one. An absent id leaves every area unchanged.
            val newFav = state.favoriteLocations.map { fav ->
                if (fav.id == newFavorite.id)
                    newFavorite
                else fav
            }
            state.copy(favoriteLocations = newFav)
        }
        stateStore.value = LoadResult.Loaded(updated)
    }

    @Synchronized
    fun saveDeliveryLocation(deliveryLocations: WelleLorState) {
        val locations = getLocations().toMutableList()
        // An empty entry replaces the stored empty entry; others match by operation area id.
        val index = locations.indexOfFirst {
            if (deliveryLocations.isEmpty())
                it.isEmpty()
            else
                it.welleLorId == deliveryLocations.welleLorId
        }
        // Only the first match is replaced, keeping its position. With no match, the state is
        // appended at the end.
        if (index == -1) {
            locations += deliveryLocations
        } else {
            locations[index] = deliveryLocations
        }
        stateStore.value = LoadResult.Loaded(locations)
    }

    @Synchronized
    fun replaceAll(allDeliveryLocations: List<WelleLorState>) {
        // The list is stored as given, with no merging. An empty list yields Loaded, not Empty.
        stateStore.value = LoadResult.Loaded(allDeliveryLocations)
    }

    @Synchronized
    fun removeLocation(welleLorId: String) {
        val loc = getLocations().toMutableList()
        // Removes every entry with this id. Entries with a null welleLorId never match, because
        // the parameter is non-null.
        loc.removeAll {
            isDeliveryLocationWithId(welleLorId, it)
        }
        stateStore.value = LoadResult.Loaded(loc)
    }
}
