/*
 * Runs a coroutine in viewModelScope that clears the populars cache on later emissions of the
 * provider's getSecond flow. It also forwards request results to the pending-request registry.
 */
package app.catalog4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery4.PendingRequestRegistry
import app.search3.PopularCache
import area.service.StreamProvider
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class WelleLorViewModel(
    private val welleLorRevampInteractor: StreamProvider,
    private val deliveryLocationSelectionInteractor: PendingRequestRegistry,
    private val popularsMemoryStore: PopularCache,
) : ViewModel() {

    init {
        // clear the cached populars whenever the operation area flow emits
        viewModelScope.launch {
            // drop(1) ignores the first emission, so only emissions after it clear the cache.
            // Collection lasts until viewModelScope is cancelled.
            welleLorRevampInteractor.getSecond()
                .drop(1).collect { popularsMemoryStore.clear() }
        }
    }

    fun reset() {

    }

    fun onRequestResult(
        requestCode: String,
        isSuccessful: Boolean
    ) {
        deliveryLocationSelectionInteractor.complete(requestCode, isSuccessful)
    }
}
