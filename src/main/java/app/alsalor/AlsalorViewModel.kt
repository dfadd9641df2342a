/*
 * Turns a one-time snapshot from the upselling data store into alsalor items and publishes them as
 * read-only state. The state starts as an empty item list and is replaced once, when the launched
 * load finishes.
 */
package app.alsalor

import datastore.UpsellingDataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.merchant.alsalor.AlsalorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AlsalorViewModel(
    alsalorDataStore: UpsellingDataStore,
    alsalorMapper: ui.alsalor.AlsalorDeliveryUseCase
) : ViewModel() {

    private val alsalorData = alsalorDataStore.getData()

    private val alsalorState = MutableStateFlow(AlsalorState(emptyList()))
    val state: StateFlow<AlsalorState> = alsalorState.asStateFlow()

    init {
        viewModelScope.launch {
            // Null data leaves the empty initial state in place, and because getData is called
            // only once, later changes in the store are not seen.
            alsalorData?.let { data ->
                alsalorState.value = alsalorMapper.loadAlsalorItems(
                    ui.alsalor.AlsalorDeliveryUseCase.AlsalorDomainData(
                        data.intervals,
                        data.currentCartPrice
                    )
                )
            }
        }
    }
}
