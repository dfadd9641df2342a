/*
 * Implements CatalogFiltersMemoryStore by forwarding each call to the matching member of one
 * private CatalogFiltersState. Ids, applied filters and the snapshot therefore all live in that
 * single state object, and this class adds no logic of its own.
 */
package app.providers3

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import app.catalog.memory.CatalogFiltersMemoryStore
import app.catalog.memory.CatalogFiltersState
import app.catalog.model.CatalogFilters

class FilterIdStore : CatalogFiltersMemoryStore {

    /**
     * Created per FilterIdStore instance, so separate stores do not share ids or filters.
     */
    private val state = CatalogFiltersState()

    override fun addIds(ids: List<String>) {
        state.addIds(ids)
    }

    override fun applyFilters(filters: CatalogFilters) {
        state.applyFilters(filters)
    }

    override fun getFilters(): StateFlow<CatalogFilters> =
        state.filters

    override fun getSnapshot(): Flow =
        state.snapshot

    override fun removeId(id: String) {
        state.removeId(id)
    }

    override fun clearIds() {
        state.clearIds()
    }

    override fun clearState() {
        state.clearState()
    }
}
