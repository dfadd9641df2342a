/*
 * Wraps a search API, a response mapper and a history store behind suspend calls. Location-based
 * queries unpack a Location into latitude and longitude before calling the API. Some results pass
 * through the mapper, while others are returned as the API gives them. History writes and deletes
 * go straight to the store, whose state flow is captured once at construction and handed out
 * unchanged.
 */
package app.search

import app.api.SearchApi
import app.auth3.PhoneVerificationApi
import app.catalog.model.CatalogFilter
import app.catalog.model.CatalogFilters
import app.di.SearchResponseMapper
import app.request.IdList
import com.ixbevex.coreentity.entity.geo.Location

class SearchRepository(
    private val api: SearchApi,
    private val c3ResponseMapper: SearchResponseMapper,
    private val searchHistoryStorage: PhoneVerificationApi
) {

    /**
     * Read once here, so every getHistoryFlow call returns this same instance.
     */
    private val historyFlow = searchHistoryStorage.state

    suspend fun saveFilters(filters: Map<String, String>) {
        searchHistoryStorage.submitForm(filters)
    }

    suspend fun deleteSearch(id: String) {
        searchHistoryStorage.requestCode(id)
    }

    suspend fun searchLocation(query: String) =
        c3ResponseMapper.mapBlocks(api.getC3Response(null, query).c3Alias)


    /**
     * Sort options become filters whose single value is their title, while categories keep their
     * full id list under their name.
     */
    suspend fun loadSearchFilters(): CatalogFilters {
        val searchFiltersResponse = api.getSearchFilters()

        return CatalogFilters(
            sortFilters = searchFiltersResponse.sortBy.map {
                CatalogFilter(it.name, listOf(it.title))
            },
            categoryFilters = searchFiltersResponse.categories.map {
                CatalogFilter(it.categoryName, it.categoryIds)
            }
        )
    }

    suspend fun searchNearby(query: String, type: String, location: Location) =
        api.getMerchantSuggestions(type, query, location.lat, location.lng)

    suspend fun fetchSuggestions(location: Location) = api.getPopularMerchants(location.lat, location.lng)

    suspend fun fetchPlaces(location: Location, query: String) = api.getPopularProducts(location.lat, location.lng, query)

    suspend fun searchAround(query: String, location: Location) = api.getSearchSuggestions(query, location.lat, location.lng)

    fun getHistoryFlow() =historyFlow

    suspend fun searchLocationDetails(query: String, location: Location, type: String) =
        c3ResponseMapper.mapBlocks(api.searchMerchantProducts(query, location.lat, location.lng, type).c3Alias)

    /**
     * An empty filter list is sent as null instead of an empty IdList; for example, listOf("a")
     * becomes IdList(listOf("a")).
     */
    suspend fun searchWithFilters(query: String, location: Location, type: String, filters: List<String>) =
        c3ResponseMapper.mapSearch(api.searchC3(query, location.lat, location.lng, type, filters.takeIf { it.isNotEmpty() }?.let { IdList(it) }))
}
