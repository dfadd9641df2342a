/*
 * Loyalty levels data state: Loading holding an optional Success, Success with levels and
 * descriptions, or Error carrying a ConnectionType.
 */
package app.loyalty.tiers

import com.ixbevex.coreentity.entity.loyalty.LevelsWithDescriptionsData

sealed interface LevelsModelState {
    data class Loading(val success: Success?) : LevelsModelState
    data class Success(val data: LevelsWithDescriptionsData) : LevelsModelState
    data class Error(val errorViewModelState: ConnectionType) : LevelsModelState
}
