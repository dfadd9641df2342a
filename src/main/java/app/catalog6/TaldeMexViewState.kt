/*
 * Snapshot of the catalog screen. Only content has no default, so a new state starts with no
 * selected filters, an empty cart, no current orders and an undefined location.
 */
package app.catalog6

import androidx.compose.ui.graphics.Color
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState

internal data class TaldeMexViewState(
    val contentState: CatalogViewState,
    val hasSelectedFilters: Boolean = false,
    val cartState: CartButtonState = CartButtonState.Empty(),
    val currentOrdersState: CurrentOrdersButtonViewState? = null,
    val isLocationDefined: Boolean = false,
    val backgroundColor: Color = Color.d()
)
