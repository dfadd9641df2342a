/*
 * Holds the order-list paging state in a StateFlow and moves it between Initial, Content,
 * ContentWithLoading and Error as pages, failures and single-order updates arrive. Callers drive
 * it in sequence: resetState before a reload keeps shown orders as ContentWithLoading,
 * onPageLoaded then replaces them (or appends in Content), and onError falls back either to the
 * previous orders or to Error. Every change goes through MutableStateFlow.update, so each
 * transition is computed from the value current at that moment.
 */
package app.order.state

import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.order.TeldaNor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SelsaTecReducer(
    private val errorHandler: ErrorHandler,
) {
    /**
     * Starts as Initial and is exposed only read-only, so transitions happen solely through this
     * class's methods.
     */
    private val mutableState = MutableStateFlow<PagingState>(PagingState.Initial)
    val state = mutableState.asStateFlow()

    // A reload (ContentWithLoading) starts again from an empty list
    private val PagingState.currentOrders: List<TeldaNor>
        get() = when (this) {
            is PagingState.Content -> orders
            is PagingState.ContentWithLoading -> emptyList()
            is PagingState.Error -> emptyList()
            PagingState.Initial -> emptyList()
        }

    /**
     * Drops the loading marker and keeps the orders shown before the reload, with pagination back
     * to Idle; onError uses it when a reload fails.
     */
    private fun PagingState.ContentWithLoading.toLoadedContentState(): PagingState.Content {
        return PagingState.Content(
            orders = orders,
            nextPage = nextPage,
            paginationState = PagingState.PaginationState.Idle
        )
    }

    /**
     * Exhausted and Refreshing become Appending, so isRefreshing turns false and a later
     * onScreenResumed does not request again; Idle and Appending are kept as they are.
     */
    private fun PagingState.Content.withRetryState(): PagingState.Content {
        return when (paginationState) {
            is PagingState.PaginationState.Idle,
            is PagingState.PaginationState.Appending -> copy()

            is PagingState.PaginationState.Exhausted,
            is PagingState.PaginationState.Refreshing -> copy(
                paginationState = PagingState.PaginationState.Appending
            )
        }
    }

    /**
     * Replaces every order whose id matches and keeps list order; an id not in the list leaves the
     * contents unchanged.
     */
    private fun List<TeldaNor>.replaceOrder(updatedOrder: TeldaNor): List<TeldaNor> {
        return map { order ->
            if (order.id == updatedOrder.id) updatedOrder else order
        }
    }

    /**
     * Stores the page after the one just loaded, so loading page 0 leaves nextPage 1. New orders
     * are appended to Content but start over after a reload, since currentOrders yields an empty
     * list for every other state.
     */
    fun onPageLoaded(pageOrders: List<TeldaNor>, nextPage: Int, hasNext: Boolean) {
        mutableState.update { current ->
            PagingState.Content(
                orders = current.currentOrders + pageOrders,
                nextPage = nextPage + 1,
                paginationState = when {
                    hasNext -> PagingState.PaginationState.Exhausted
                    else -> PagingState.PaginationState.Idle
                }
            )
        }
    }

    /**
     * With orders on screen the error goes to errorHandler and the list stays; with nothing loaded
     * (Initial or Error) the state becomes Error without calling errorHandler.
     */
    fun onError(error: Throwable) {
        mutableState.update { current ->
            when (current) {
                is PagingState.Content -> {
                    errorHandler.handle(error)
                    current.withRetryState()
                }

                is PagingState.ContentWithLoading -> {
                    errorHandler.handle(error)
                    current.toLoadedContentState()
                }

                is PagingState.Initial,
                is PagingState.Error -> PagingState.Error(error)
            }
        }
    }

    fun markLoading() {
        mutableState.update { current ->
            when (current) {
                is PagingState.Content -> {
                    current.copy(paginationState = PagingState.PaginationState.Refreshing)
                }

                is PagingState.Initial,
                is PagingState.ContentWithLoading,
                is PagingState.Error -> current
            }
        }
    }

    fun updateOrder(updatedOrder: TeldaNor) {
        mutableState.update { current ->
            when (current) {
                is PagingState.Content -> {
                    current.copy(orders = current.orders.replaceOrder(updatedOrder))
                }

                is PagingState.ContentWithLoading -> {
                    current.copy(orders = current.orders.replaceOrder(updatedOrder))
                }

                is PagingState.Initial,
                is PagingState.Error -> current
            }
        }
    }

    fun resetState() {
        mutableState.update { current ->
            when (current) {
                is PagingState.Content -> {
                    // A non-empty list stays visible as ContentWithLoading with its last
                    // pagination state; an empty one falls back to Initial, and a reload already
                    // in progress is left unchanged.
                    if (current.orders.isNotEmpty()) {
                        PagingState.ContentWithLoading(
                            orders = current.orders,
                            nextPage = current.nextPage,
                            lastState = current.paginationState
                        )
                    } else {
                        PagingState.Initial
                    }
                }

                is PagingState.Initial,
                is PagingState.Error -> PagingState.Initial

                is PagingState.ContentWithLoading -> current
            }
        }
    }
}
