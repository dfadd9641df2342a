package app.catalog4

import HB.d
import KB.u
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery4.PendingRequestRegistry
import app.search3.PopularCache
import area.service.StreamProvider

class WelleLorViewModel(
    private val welleLorRevampInteractor: StreamProvider,
    private val deliveryLocationSelectionInteractor: PendingRequestRegistry,
    private val popularsMemoryStore: PopularCache,
) : ViewModel() {

    init {
        // clear the cached populars whenever the operation area flow emits
        viewModelScope.d {
            welleLorRevampInteractor.getSecond()
                .u(1).collect { popularsMemoryStore.clear() }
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
