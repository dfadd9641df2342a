/*
 * Sealed choice between wrapping a cart view state and showing nothing.
 */
package cartbutton

import app.core.holders.CartButtonState as CartButtonViewState

sealed class CartButtonState {
    data class Cart(val cartButtonViewState: CartButtonViewState): CartButtonState()
    class Empty: CartButtonState()
}
