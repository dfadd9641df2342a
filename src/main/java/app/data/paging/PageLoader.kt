/*
 * Loads pages through a PageLoaderAdapter and publishes the paging status as a flow. Both public
 * loaders go through loadPage, which marks PAGINATING, fetches, saves the next cursor and ends in
 * FINISHED or PAGEABLE. A failure sets ERROR and rethrows, so the caller may retry; reset reopens
 * paging.
 */
package app.data.paging

import app.callbacks5.Callbacks
import app.charts.model.PagingState
import com.ixbevex.coreentity.entity.locale.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PageLoader(
    private val pageLoaderAdapter: PageLoaderAdapter,
    private val cancelHandle: Callbacks?,
) {
    /**
     * Next-page URL from the last successful response; null initially and after reset.
     */
    private var cursor: String? = null
    private var hasMore: Boolean = false
    private val stateFlow = MutableStateFlow(PagingState.PAGEABLE)

    val state: Flow<PagingState>
        get() = stateFlow

    private suspend fun loadPage(
        withPayload: Boolean,
        pageKey: PageLoaderAdapter.PageKey? = null,
        language: Language? = null,
    ): PageLoaderAdapter.ResponseData? {
        // Loading starts only from an idle or failed state.
        val currentState = stateFlow.value
        // Returns null instead of fetching while a request is PAGINATING or after FINISHED.
        if (currentState != PagingState.PAGEABLE && currentState != PagingState.ERROR) {
            return null
        }

        stateFlow.update { PagingState.PAGINATING }

        return runCatching {
            if (pageKey != null) {
                // A page key wins over the cursor; cancelHandle is called only after fetchNextPage
                // returns without throwing.
                pageLoaderAdapter.fetchNextPage(pageKey).also {
                    cancelHandle?.onDismiss()
                }
            } else {
                pageLoaderAdapter.fetchPage(cursor!!, language)
            }
        }.fold(
            onSuccess = { responseData ->
                val pageData = responseData.c3Data
                cursor = pageData.nextPageUrl
                hasMore = pageData.isLoadNextPageEarlier
                stateFlow.update {
                    // No next URL means the last page arrived, so later calls return null until
                    // reset.
                    if (pageData.nextPageUrl == null) {
                        PagingState.FINISHED
                    } else {
                        PagingState.PAGEABLE
                    }
                }
                responseData
            },
            onFailure = {
                stateFlow.update { PagingState.ERROR }
                throw it
            }
        )
    }

    suspend fun loadNextPage(
        withPayload: Boolean,
        language: Language?,
    ): PageLoaderAdapter.ResponseData? = loadPage(withPayload, language = language)

     suspend fun loadWithPayload(
        pageKey: PageLoaderAdapter.PageKey?,
    ): PageLoaderAdapter.ResponseData? = loadPage(
        withPayload = false,
        pageKey = pageKey,
    )

    fun reset() {
        cursor = null
        stateFlow.update { PagingState.PAGEABLE }
    }
}
