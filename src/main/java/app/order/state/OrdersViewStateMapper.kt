/*
 * Converts a PagingState into an OrdersViewState by turning order entities into list rows and
 * adding one trailing row chosen by the pagination state.
 */
package app.order.state

import app.errors.ErrorKind
import app.order.item.DiffableItem
import app.order.item.DiffableItem.DividerItem
import app.order.item.DiffableItem.EmptyStateItem
import app.order.item.DiffableItem.LoadingItem
import com.ixbevex.coreentity.entity.order.TeldaNor

class OrdersViewStateMapper {
    /**
     * Each PagingState case maps to exactly one view state: Initial gives four LoadingItem
     * placeholders, and Error converts its error through ErrorKind.from.
     */
    fun toViewState(state: PagingState): OrdersViewState =
        when (state) {
            is PagingState.Content -> if (state.orders.isNotEmpty()) {
                OrdersViewState.Content(
                    orders = state.orders.filterOrders(state.paginationState),
                    canLoadMore = TeldaNorStates.isRefreshing(state)
                )
            } else {
                // An empty order list is shown as the NO_DIGITAL_ORDERS error, even after a
                // successful load.
                OrdersViewState.Error(ErrorKind.NO_DIGITAL_ORDERS)
            }
            is PagingState.ContentWithLoading -> OrdersViewState.ContentWithLoading(state.orders.filterOrders(state.paginationState))
            is PagingState.Initial -> OrdersViewState.Loading(List(4) { LoadingItem })
            is PagingState.Error -> OrdersViewState.Error(ErrorKind.from(state.error))
        }

    /**
     * Idle adds no extra row, Appending adds one EmptyStateItem, and Refreshing and Exhausted each
     * add one DividerItem, so three orders while Exhausted give four rows.
     */
    private fun List<TeldaNor>.filterOrders(state: PagingState.PaginationState): List<DiffableItem> =
        when (state) {
            is PagingState.PaginationState.Idle -> mapOrders()
            is PagingState.PaginationState.Appending -> mapOrders() + EmptyStateItem
            is PagingState.PaginationState.Refreshing -> mapOrders() + DividerItem
            is PagingState.PaginationState.Exhausted -> mapOrders() + DividerItem
        }
}
