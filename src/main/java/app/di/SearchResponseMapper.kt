/*
 * Converts the two catalog response shapes into one PageData used for paging. Plain block
 * responses carry no search metadata; search responses take their blocks and paging fields from
 * the nested c3 part and add merchant and product counts when metaData is present.
 */
package app.di

import app.catalog.model.PageData
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3BlocksResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3SearchResponse
import search.meta.CompoundMetaData
import com.ixbevex.coreentity.entity.catalog.SearchResult

class SearchResponseMapper() {

    fun mapBlocks(c3BlocksResponse: C3BlocksResponse): PageData {
        return PageData(
            blocks = c3BlocksResponse.blocks,
            nextPageUrl = c3BlocksResponse.nextPageUrl,
            automaticallyLoadsNextPage = c3BlocksResponse.automaticallyLoadsNextPage,
            searchMetaData = null
        )
    }

    fun mapSearch(c3SearchResponse: C3SearchResponse): PageData {
        val blocks = c3SearchResponse.c3.blocks
        val pageInfo = c3SearchResponse.c3.nextPageUrl
        val nextPageExists = c3SearchResponse.c3.automaticallyLoadsNextPage
        // searchMetaData stays null when the response has no metaData, the same as for plain block
        // pages.
        val searchData = c3SearchResponse.metaData?.let {
            CompoundMetaData(
                searchResult = SearchResult(
                    foundMerchantsCount = it.foundMerchantsCount,
                    foundProductsCount = it.foundProductsCount
                )
            )
        }
        return PageData(
            blocks = blocks,
            nextPageUrl = pageInfo,
            automaticallyLoadsNextPage = nextPageExists,
            searchMetaData = searchData
        )
    }
}
