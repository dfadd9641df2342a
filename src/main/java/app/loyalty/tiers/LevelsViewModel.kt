/*
 * Holds the levels screen state in a StateFlow that moves between Loading, Success and Error.
 * showLevels, reset and showError each replace the value, and only reset reads the previous one.
 */
package app.loyalty.tiers

import com.ixbevex.coreentity.entity.loyalty.LevelsWithDescriptionsData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LevelsViewModel {

    /**
     * Starts in Loading with no earlier result, so there are no levels to show before the first
     * showLevels.
     */
    private val mutableState =
        MutableStateFlow<LevelsModelState>(LevelsModelState.Loading(null))
    val state: StateFlow<LevelsModelState> = mutableState.asStateFlow()

    fun showLevels(description: LevelsWithDescriptionsData) {
        mutableState.update { LevelsModelState.Success(description) }
    }

    fun reset() {
        // Keeps the last loaded levels, if any, while loading again
        mutableState.update { LevelsModelState.Loading(it as? LevelsModelState.Success) }
    }

    fun showError(errorViewModelState: ConnectionType) {
        mutableState.update { LevelsModelState.Error(errorViewModelState) }
    }
}
