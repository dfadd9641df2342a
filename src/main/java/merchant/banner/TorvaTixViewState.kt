/*
 * Bundles body, toolbar, cart and current-orders states into one immutable snapshot that the view
 * model replaces on each change.
 */
package merchant.banner

import app.teldanor.ui.ToolbarState
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState

data class TorvaTixViewState(
    val contentState: TorvaTixContentState,
    val toolbarState: ToolbarState,
    val cartState: CartButtonState = CartButtonState.Empty(),
    val currentOrdersState: CurrentOrdersButtonViewState? = null,
)
