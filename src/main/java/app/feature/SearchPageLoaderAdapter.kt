/*
 * Supplies pages to a paging loader by delegating to the search interactor. The first fetch uses
 * only the query string. Later fetches need an Args key, and its target type picks either a
 * general search or a search inside one merchant.
 */
package app.feature

import app.data.paging.PageLoaderAdapter
import com.ixbevex.coreentity.entity.locale.Language
import app.search.SearchInteractor
import com.ixbevex.coreentity.entity.geo.Location
import search3.SearchTarget

class SearchPageLoaderAdapter(private val searchInteractor: SearchInteractor) : PageLoaderAdapter {

    /**
     * Key that fetchNextPage casts back. Sort and categoryIds are read only for NoSearch, and
     * location is read for both targets.
     */
    data class Args(
        val query: String,
        val location: Location,
        val searchType: SearchTarget,
        val sort: String?,
        val categoryIds: List<String?>,
    ) : PageLoaderAdapter.PageKey


    override suspend fun fetchPage(
        query: String?,
        languageCode: Language?
    ): PageLoaderAdapter.ResponseData {
        // The language code is ignored, and both trailing response values are left null.
        return PageLoaderAdapter.ResponseData(searchInteractor.loadPage(query), null, null)
    }

    override suspend fun fetchNextPage(key: PageLoaderAdapter.PageKey?): PageLoaderAdapter.ResponseData {
        // The cast is unchecked, so a null key or any other PageKey type throws here.
        val args = key as Args
        // The when covers both target kinds. For LocalSearch, the merchant id is read from the
        // smart-cast target.
        val result = when (val searchType = args.searchType) {
            is SearchTarget.NoSearch -> {
                searchInteractor.searchAll(args.query, args.location, args.sort, args.categoryIds)
            }

            is SearchTarget.LocalSearch -> {
                searchInteractor.searchMerchant(args.query, args.location, searchType.merchantId)
            }
        }
        return PageLoaderAdapter.ResponseData(result, null, null)
    }
}
