/*
 * Actions fed to ConfirmPickUpReducer; DataUpdate is the only one.
 */
package com.ixbevex.courier.presentation.confirmpickup

sealed class ConfirmPickUpInternalAction {

    object DataUpdate : ConfirmPickUpInternalAction()
}
