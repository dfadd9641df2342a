/*
 * Exposes whether checkout shows content or a guest screen, starting at LOADING until the session
 * mode collector reports through its callbacks.
 */
package app.checkout.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import product.list.ui.SessionModeCollector

class GuestModeViewModel(private val guestModeDelegate: SessionModeCollector) : ViewModel() {

    private val state = MutableStateFlow(ContentState.LOADING)
    val uiState: StateFlow<ContentState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            // Each callback overwrites the state, so uiState shows whichever mode was reported
            // last.
            guestModeDelegate.subscribeForSessionMode(
                onAuthorized = { state.value = ContentState.CONTENT },
                onUnauthorized = { state.value = ContentState.GUEST_MODE }
            )
        }
    }
}
