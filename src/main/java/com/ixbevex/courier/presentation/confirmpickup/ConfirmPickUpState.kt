/*
 * Screen states; the reducer returns DataUpdate for its matching action.
 */
package com.ixbevex.courier.presentation.confirmpickup

sealed class ConfirmPickUpState {
    object DataUpdate : ConfirmPickUpState()
    object Initial: ConfirmPickUpState()
}
