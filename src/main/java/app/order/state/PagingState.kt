/*
 * Models a paged order list as a closed set of states: nothing loaded yet, a failure, or loaded
 * orders with the next page number and a pagination sub-state.
 */
package app.order.state

sealed interface PagingState {
    data class Content(
        val orders: List<Any>,
        val nextPage: Int,
        val paginationState: PaginationState
    ) : PagingState

    data class ContentWithLoading(
        val orders: List<Any>,
        val nextPage: Int,
        val paginationState: PaginationState
    ) : PagingState
    data class Error(val error: Throwable) : PagingState
    object Initial : PagingState

    /**
     * Each case is a singleton object, so a when over this sealed class can match it by identity
     * and cover every case.
     */
    sealed class PaginationState {
        object Idle : PaginationState()
        object Appending : PaginationState()
        object Exhausted : PaginationState()
        object Refreshing : PaginationState()
    }
}
