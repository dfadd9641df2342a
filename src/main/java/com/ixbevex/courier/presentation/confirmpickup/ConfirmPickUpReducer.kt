/*
 * Maps internal actions to confirm-pickup screen states, taking the old state and an action and
 * returning the next state.
 */
package com.ixbevex.courier.presentation.confirmpickup

import com.ixbevex.coreui.utils.Reducer
import javax.inject.Inject

class ConfirmPickUpReducer @Inject constructor() :
        Reducer<ConfirmPickUpInternalAction, ConfirmPickUpState>() {

    override fun reduceState(
            oldState: ConfirmPickUpState,
            action: ConfirmPickUpInternalAction
    ): ConfirmPickUpState {
        // The old state is ignored; the exhaustive `when` over the sealed class means any new
        // action needs a branch here.
        return when (action) {

            is ConfirmPickUpInternalAction.DataUpdate -> ConfirmPickUpState.DataUpdate
        }
    }
}
