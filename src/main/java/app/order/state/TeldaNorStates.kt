/*
 * True only for Content whose pagination is Exhausted, the state refreshIfNeeded checks before
 * fetching another page.
 */
package app.order.state

val PagingState.isRefreshing: Boolean
    get() = when (this) {
        is PagingState.Content -> when (paginationState) {
            PagingState.PaginationState.Exhausted -> true
            else -> false
        }

        is PagingState.ContentWithLoading,
        is PagingState.Error,
        PagingState.Initial -> false
    }
