/*
 * Feeds the filter state holder from the catalog filters memory store, loading filters through the
 * search interactor when the store emits null, and turns user actions into holder edits.
 * Collection starts in init and runs in viewModelScope, and refreshAfterDelay restarts it after a
 * pause. Apply reads the current Data selection and saves the chosen ids back to the store.
 */
package catalog.filters

import catalog.store.CatalogFiltersMemoryStore
import search.SearchInteractor
import analytics5.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.trackFilterApplyTapped
import app.analytics.events.trackFilterResetTapped
import app.route.AppScreen
import chat.list.ChatListMapper
import chat.list.SecondaryChatListMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Coordinates filters state with analytic events.
 */
class FiltersViewModel(
    private val appScreen: AppScreen,
    private val searchInteractor: SearchInteractor,
    private val stateHandler: FiltersStateHolder,
    private val filtersSortByMapper: SecondaryChatListMapper,
    private val filtersCategoriesMapper: ChatListMapper,
    private val catalogFiltersMemoryStore: CatalogFiltersMemoryStore
) : ViewModel(), FiltersActions {

    val state: StateFlow<FiltersState> = stateHandler.state
    private var filtersJob: Job? = null

    init {
        collectFilters()
    }

    private fun collectFilters() {
        // Stops the earlier collection before a new one starts writing to the holder.
        filtersJob?.cancel()
        filtersJob = null
        filtersJob = catalogFiltersMemoryStore.filters
            .onEach { filters ->
                if (filters == null) {
                    // No stored filters yet: load them through the search interactor
                    stateHandler.setLoading()
                    try {
                        val filtersBusinessData = searchInteractor.fetchFilters()
                        // A response with no sort-by and no category entries is shown as Cleared
                        // and is not saved to the store.
                        if (filtersBusinessData.sortBy.isEmpty() && filtersBusinessData.categories.isEmpty()) {
                            stateHandler.setCleared()
                        } else {
                            // Fetched filters are saved before mapping, so the store keeps them
                            // even if mapping then throws.
                            catalogFiltersMemoryStore.saveFilters(filtersBusinessData)
                            val sortByItems = filtersSortByMapper.mapConversations(filtersBusinessData.sortBy)
                            val categoryItems = filtersCategoriesMapper.mapConversations(filtersBusinessData.categories)
                            stateHandler.setFilters(sortByItems, categoryItems)
                        }
                    } catch (e: Throwable) {
                        // Any failure in fetching, saving or mapping is logged and shown as
                        // Cleared.
                        Logger.e(e)
                        stateHandler.setCleared()
                    }
                } else {
                    // Stored filters skip the search interactor and are mapped straight into Data,
                    // replacing any selection edits held in the holder.
                    val sortByItems = filtersSortByMapper.mapConversations(filters.sortBy)
                    val categoryItems = filtersCategoriesMapper.mapConversations(filters.categories)
                    stateHandler.setFilters(sortByItems, categoryItems)
                }
            }
            .launchIn(viewModelScope)
    }

    override fun clearFilters() {
        stateHandler.clearSelection()
        trackFilterResetTapped(AnalyticsManager, appScreen)
    }

    override fun applyFilters() {
        // The store is left untouched unless the state is Data, but the apply event is tracked in
        // every case.
        val currentState = stateHandler.state.value as? FiltersState.Data
        if (currentState != null) {
            val selectedSortBy = currentState.sortByState.chips
                .filter { it.isSelected }
                .map { it.id }

            val selectedCategories = currentState.categoriesState.chips
                .filter { it.isSelected }
                .map { it.id }

            // Sort-by ids come first, then category ids, each in chip order: selected sort-by [s2]
            // and categories [c1, c3] save [s2, c1, c3].
            catalogFiltersMemoryStore.saveSelectedIds(selectedSortBy + selectedCategories)
        }
        trackFilterApplyTapped(AnalyticsManager, appScreen)
    }

    /**
     * Shows Loading, waits 500 ms, then restarts collection. The coroutine runs in viewModelScope,
     * so it ends if the ViewModel is cleared before the delay elapses.
     */
    override fun refreshAfterDelay() {
        viewModelScope.launch {
            stateHandler.setLoading()
            delay(500)
            collectFilters()
        }
    }

    override fun toggleSortBy(position: Int) {
        stateHandler.toggleSortByItem(position)
    }

    override fun toggleCategory(position: Int) {
        stateHandler.toggleCategoryItem(position)
    }
}
