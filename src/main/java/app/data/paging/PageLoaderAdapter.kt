package app.data.paging

import app.catalog.model.PageData
import app.format.LanguageCode

/**
 * Supplies pages for PageLoader, either by cursor string or by an opaque PageKey.
 */
interface PageLoaderAdapter {
    data class ResponseData(
        val c3Data: PageData,
        val payload: ResponsePayload?,
        val searchHint: String?,
    ) {
        interface ResponsePayload
    }

    interface PageKey

    suspend fun fetchPage(
        cursor: String,
        language: LanguageCode?,
    ): ResponseData

    suspend fun fetchNextPage(pageKey: PageKey): ResponseData
}
