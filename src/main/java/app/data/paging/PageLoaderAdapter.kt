/*
 * Declares the fetch contract PageLoader relies on: fetchPage follows a cursor string with an
 * optional language, fetchNextPage takes an opaque PageKey, and both return ResponseData.
 */
package app.data.paging

import app.catalog.model.PageData
import com.ixbevex.coreentity.entity.locale.Language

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
        language: Language?,
    ): ResponseData

    suspend fun fetchNextPage(pageKey: PageKey): ResponseData
}
