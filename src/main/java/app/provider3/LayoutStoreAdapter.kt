package app.provider3

import app.contract.SyncSource
import app.datastore.MappedFlowStore
import app.ui.promo.LayoutType

/**
 * An adapter for a [MappedFlowStore] that implements the [SyncSource] interface.
 * It provides a way to set and observe the [LayoutType].
 * @property storage The underlying [MappedFlowStore] used for persistence.
 */
class LayoutStoreAdapter(private val storage: MappedFlowStore) : SyncSource {

    override val store = storage.data

    /**
     * Writes through updateData, so the store's current value is passed in but ignored.
     */
    override suspend fun syncSuspend(value: LayoutType) {
        storage.updateData {
            selectLatest(value, it)
        }
    }

    /**
     * The incoming value always wins; the current value is never consulted.
     */
    private fun selectLatest(value: LayoutType, current: LayoutType): LayoutType = value
}
