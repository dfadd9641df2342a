/*
 * Bundles what the catalog screen renders; cart starts as an empty state and current orders as
 * null until updated.
 */
package catalog

import app.teldanor.ui.ToolbarState
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState

data class VersatileViewState(
    val contentState: ContentState,
    val toolbarState: ToolbarState,
    val cartState: CartButtonState = CartButtonState.Empty(),
    val currentOrdersState: CurrentOrdersButtonViewState? = null,
)
