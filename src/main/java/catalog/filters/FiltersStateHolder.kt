/*
 * Holds the filter state in one MutableStateFlow, exposed read-only as state, and changes it only
 * through update calls. Callers first move it to Loading, Cleared or Data. Selection edits apply
 * only while it is Data; they rebuild the chip lists and copy the Data value rather than mutating
 * it. Sort-by chips act as a single choice and category chips as a multiple choice, and each
 * toggle calls an analytics tracking helper with the chip text.
 */
package catalog.filters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import analytics5.AnalyticsManager
import app.analytics.events.trackFilterCategorySelected
import app.analytics.events.trackFilterCategoryUnselected
import app.analytics.events.trackFilterSortBySelected
import app.analytics.events.trackFilterSortByUnselected
import ui.selection.ChipViewState
import ui.selection.ChipViewState.MultipleClickState
import ui.selection.ChipViewState.SingleClickState

class FiltersStateHolder {

    private val _state = MutableStateFlow<FiltersState>(FiltersState.Initial)
    val state: StateFlow<FiltersState> = _state.asStateFlow()

    fun setLoading() {
        _state.update { FiltersState.Loading }
    }

    fun setCleared() {
        _state.update { FiltersState.Cleared }
    }

    /**
     * Replaces whatever state is current with the given chip states, including a Data value that
     * holds user selections.
     */
    fun setFilters(sortByState: ChipViewState, categoriesState: ChipViewState) {
        _state.update {
            FiltersState.Data(
                sortByState = sortByState,
                categoriesState = categoriesState
            )
        }
    }

    /**
     * Deselects every chip in both groups, but only when the state is Data with a
     * MultipleClickState category group and a SingleClickState sort-by group. Any other
     * combination or state is returned unchanged, and nothing is tracked.
     */
    fun clearSelection() {
        _state.update { state ->
            when {
                state is FiltersState.Data -> {
                    val categoriesState = state.categoriesState
                    val sortByState = state.sortByState
                    if (categoriesState is MultipleClickState && sortByState is SingleClickState) {
                        val clearedSortByChips = sortByState.chips.map { chip ->
                            chip.copy(isSelected = false)
                        }
                        val clearedSortByState = sortByState.withChips(clearedSortByChips)

                        val clearedCategoriesChips = categoriesState.chips.map { chip ->
                            chip.copy(isSelected = false)
                        }
                        val clearedCategoriesState = categoriesState.withChips(clearedCategoriesChips)
                        state.copy(
                            sortByState = clearedSortByState,
                            categoriesState = clearedCategoriesState
                        )
                    } else {
                        state
                    }
                }
                else -> state
            }
        }
    }

    /**
     * Single-choice toggle: the chip at position flips and all others are deselected. For example,
     * chips [A on, B off, C off] with position 1 give [off, on, off], and position 1 again gives
     * all off. A position outside the list matches no index, so it deselects every chip and tracks
     * nothing.
     */
    fun toggleSortByItem(position: Int) {
        _state.update { state ->
            when {
                state is FiltersState.Data -> {
                    val sortByState = state.sortByState
                    when {
                        sortByState is SingleClickState -> {
                            val updatedChips = sortByState.chips.mapIndexed { index, chip ->
                                when {
                                    index == position -> {
                                        // Tracking uses the value before the flip: an unselected
                                        // chip reports selected, and a selected one reports
                                        // unselected.
                                        if (!chip.isSelected) {
                                            trackFilterSortBySelected(AnalyticsManager, chip.text)
                                        } else {
                                            trackFilterSortByUnselected(AnalyticsManager, chip.text)
                                        }
                                        chip.copy(isSelected = !chip.isSelected)
                                    }
                                    else -> chip.copy(isSelected = false)
                                }
                            }
                            state.copy(
                                sortByState = sortByState.withChips(updatedChips)
                            )
                        }
                        else -> state
                    }
                }
                else -> state
            }
        }
    }

    /**
     * Multi-choice toggle: only the chip at position flips and the rest keep their selection, so
     * [A on, B off] with position 1 gives [on, on]. An out-of-range position leaves every chip as
     * it was. Non-Data states, and a category group that is not MultipleClickState, are returned
     * unchanged.
     */
    fun toggleCategoryItem(position: Int) {
        _state.update { state ->
            when {
                state is FiltersState.Data -> {
                    val categoriesState = state.categoriesState
                    when {
                        categoriesState is MultipleClickState -> {
                            val updatedChips = categoriesState.chips.mapIndexed { index, chip ->
                                when {
                                    index == position -> {
                                        if (chip.isSelected) {
                                            trackFilterCategoryUnselected(AnalyticsManager, chip.text)
                                        } else {
                                            trackFilterCategorySelected(AnalyticsManager, chip.text)
                                        }
                                        chip.copy(isSelected = !chip.isSelected)
                                    }
                                    else -> chip
                                }
                            }
                            state.copy(
                                categoriesState = categoriesState.withChips(updatedChips)
                            )
                        }
                        else -> state
                    }
                }
                else -> state
            }
        }
    }
}
