/*
 * Whole search screen state; the cart starts as an empty button, and a null current-orders state
 * means no such button.
 */
package app.cart.flow

import app.teldanor.ui.ToolbarState
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState
import search3.SearchTarget

data class SearchScreenViewState(
    val searchType: SearchTarget,
    val toolbarState: ToolbarState,
    val contentState: SearchState,
    val cartState: CartButtonState = CartButtonState.Empty(),
    val currentOrdersState: CurrentOrdersButtonViewState? = null,
)
