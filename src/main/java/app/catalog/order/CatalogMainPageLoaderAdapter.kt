/*
 * Loads catalog pages from two sources. fetchNextPage uses the Args key to choose between nearby
 * merchants and a filtered search, and fetchPage loads one merchant by id. Both return a single
 * page with nextToken null, and both report the search hint saved by the last unfiltered load,
 * which is held in pageToken.
 */
package app.catalog.order

import app.catalog.model.CatalogFilters
import app.data.paging.PageLoaderAdapter
import com.ixbevex.coreentity.entity.locale.Language
import app.merchant4.MerchantApi
import app.search.SearchInteractor
import com.ixbevex.coreentity.entity.geo.Location

class CatalogMainPageLoaderAdapter(
    private val catalogRevampInteractor: MerchantApi,
    private val searchInteractor: SearchInteractor
) :
    PageLoaderAdapter {

    /**
     * Stays null until an unfiltered fetchNextPage finishes; filtered loads and fetchPage read it
     * but never change it.
     */
    private var pageToken: String? = null

    /**
     * Value equality on location and filters lets two Args built from the same inputs count as the
     * same page key.
     */
    class Args(
        val location: Location,
        val catalogFilters: CatalogFilters?
    ) : PageLoaderAdapter.PageKey {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false

            if (location != other.location) return false
            if (catalogFilters != other.catalogFilters) return false

            return true
        }

        override fun hashCode(): Int {
            var result = location.hashCode()
            // Null filters hash as 0. With a location hash of 2 and no filters, the result is 31 *
            // 2 + 0 = 62.
            result = 31 * result + (catalogFilters?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Args(location=$location, catalogFilters=$catalogFilters)"
        }
    }

    override suspend fun fetchPage(
        id: String?,
        languageCode: Language?
    ): PageLoaderAdapter.ResponseData {
        val pageData =
            catalogRevampInteractor.fetchMerchantById(id, languageCode)
        return PageLoaderAdapter.ResponseData(
            pageData = pageData,
            nextToken = null,
            searchHint = pageToken
        )
    }

    override suspend fun fetchNextPage(
        pageKey: PageLoaderAdapter.PageKey?
    ): PageLoaderAdapter.ResponseData {
        // Throws if pageKey is null or is any other PageKey type, so callers must pass Args.
        val args = pageKey as Args
        val catalogFilters = args.catalogFilters
        // Without a filter selection the main screen is loaded, otherwise a filtered search runs.
        return if (catalogFilters == null || !catalogFilters.hasSelection) {
            val mainScreenData = catalogRevampInteractor.fetchNearbyMerchants(args.location)
            pageToken = mainScreenData.searchHint
            PageLoaderAdapter.ResponseData(
                pageData = mainScreenData.data,
                nextToken = null,
                searchHint = pageToken
            )
        } else {
            val pageData = searchInteractor.search(
                "",
                args.location,
                catalogFilters.selectedValue,
                catalogFilters.selectedValues
            )
            PageLoaderAdapter.ResponseData(
                pageData = pageData,
                nextToken = null,
                searchHint = pageToken
            )
        }
    }
}
