/*
 * Implements SearchInteractor by passing nearly every call straight to SearchRepository. The only
 * logic of its own is rememberSearch. It reads the current history map once from the repository's
 * history flow, rewrites the list for one search type, and saves the whole map back.
 * observeRecentSearches hands out the flow taken at construction.
 */
package app.search4

import app.interactors.SearchInteractor

import app.search.SearchParam
import app.search.SearchRepository

import com.ixbevex.coreentity.entity.geo.Location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SearchSuggestionsStore(
    private val searchRepository: SearchRepository,
) : SearchInteractor {

    /**
     * The history flow is fetched once, when the store is built, and is reused for every observer;
     * rememberSearch asks the repository for a fresh one instead.
     */
    private val recentSearches = searchRepository.getHistoryFlow()

    override suspend fun loadSearchFilters(): List<SearchParam<*>> =
        searchRepository.loadSearchFilters()

    override suspend fun rememberSearch(type: String, value: String) {
        // first() suspends until the flow emits. The map is then copied into a mutable one so it
        // can be edited before saving.
        val history = searchRepository.getHistoryFlow().first().toMutableMap()
        val items = history.getOrPut(type, ::emptyList).toMutableList()
        // Drops older entries that begin with the new value, ignoring case, so adding "Par"
        // removes both "paris" and an earlier "Par".
        items.removeAll { item -> item.startsWith(value, ignoreCase = true) }
        items.add(0, value)
        // Keeps at most the three newest entries; for example, [new, a, b, c] becomes [new, a, b].
        history[type] = items.subList(0, items.size.coerceAtMost(3))
        searchRepository.saveFilters(history.toMap())
    }

    override fun observeRecentSearches(): Flow<Map<String, List<String>>> =
        recentSearches

    override suspend fun deleteSearch(value: String) {
        searchRepository.deleteSearch(value)
    }

    override suspend fun fetchSuggestions(query: Location) =
        searchRepository.fetchSuggestions(query)

    override suspend fun fetchPlaces(query: Location, type: String) =
        searchRepository.fetchPlaces(query, type)

    override suspend fun searchLocationDetails(id: String, language: String, value: Location): Location? =
        searchRepository.searchLocationDetails(id, language, value)

    override suspend fun searchLocation(filters: String): Location? =
        searchRepository.searchLocation(filters)

    override suspend fun searchNearby(id: String, location: Location, search: String) =
        searchRepository.searchNearby(id, location, search)

    override suspend fun searchWithFilters(
        id: String,
        location: Location,
        region: String,
        filters: List<SearchParam<*>>,
    ) = searchRepository.searchWithFilters(id, location, region, filters)

    override suspend fun searchAround(id: String, location: Location) =
        searchRepository.searchAround(id, location)

    private companion object
}
