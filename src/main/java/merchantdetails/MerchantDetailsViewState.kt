package merchantdetails

import app.deliveryfee.AlsalorViewState
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState

/**
 * Defaults give an empty cart button, no alsalor or current-orders button, and an expandable
 * header.
 */
data class MerchantDetailsViewState(
    val contentState: MerchantDetailsState,
    val cartState: CartButtonState = CartButtonState.Empty(),
    val alsalorState: AlsalorViewState? = null,
    val currentOrdersState: CurrentOrdersButtonViewState? = null,
    val isAlwaysCollapsed: Boolean = false,
)
