/*
 * Holds a full snapshot of the screen. The cart and current-orders buttons default to null until
 * they are set.
 */
package app.directlink

import app.core.holders.CartButtonState
import app.teldanor.ui.ToolbarState
import currentorders.CurrentOrdersButtonViewState

data class DirectLinkViewState(
    val contentState: DirectLinkContentState,
    val toolbarState: ToolbarState,
    val cartState: CartButtonState? = null,
    val currentOrdersState: CurrentOrdersButtonViewState? = null
)
