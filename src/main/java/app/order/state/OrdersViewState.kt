/*
 * Lists the four states the orders screen can show, each carrying the rows to draw or an error
 * kind.
 */
package app.order.state

import app.errors.ErrorKind
import app.order.item.DiffableItem

sealed interface OrdersViewState {
    /**
     * Only ContentWithLoading sets this to true; Loading reports false even though its rows are
     * placeholders.
     */
    val isLoading : Boolean

    data class Content(
        val orders: List<DiffableItem>,
        val canLoadMore: Boolean,
    ) : OrdersViewState {
        override val isLoading: Boolean = false
    }

    data class Loading(val shimmers: List<DiffableItem>) : OrdersViewState {
        override val isLoading: Boolean = false
    }

    data class ContentWithLoading(val orders: List<DiffableItem>) : OrdersViewState {
        override val isLoading: Boolean = true
    }

    data class Error(val errorType: ErrorKind) : OrdersViewState {
        override val isLoading: Boolean = false
    }
}
