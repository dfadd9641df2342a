/*
 * Holds the pay-later screen state as a flow that starts Idle; reset and showUrl each replace the
 * state outright.
 */
package app.inject.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PayLaterStore {
    private val mutableState = MutableStateFlow<ActionModel>(ActionModel.Idle)
    /**
     * Read-only view, so only this store can change the state.
     */
    val state: StateFlow<ActionModel> = mutableState.asStateFlow()

    fun reset() {
        mutableState.value = ActionModel.Idle
    }

    fun showUrl(url: String) {
        mutableState.value = ActionModel.Redirect(url)
    }
}
