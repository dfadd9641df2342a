/*
 * Models the filter states: initial, loading, cleared, or data holding sort-by and category chip
 * states.
 */
package catalog.filters

import ui.selection.ChipViewState

sealed interface FiltersState {
    object Initial : FiltersState
    
    object Loading : FiltersState
    
    object Cleared : FiltersState
    
    data class Data(
        val sortByState: ChipViewState,
        val categoriesState: ChipViewState
    ) : FiltersState
}
