/*
 * Holds a guest-or-registered state for the UI, starting at Loading and settled by the session
 * mode that SessionModeCollector reports. checkGuestMode launches a viewModelScope coroutine that
 * subscribes with two callbacks, each of which replaces the state value.
 */
package app.guestmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import product.list.ui.SessionModeCollector

/**
 * ViewModel that exposes the guest mode state.
 */
class GuestModeViewModel(private val guestModeDelegate: SessionModeCollector) : ViewModel() {
    private val mutableState: MutableStateFlow<UserState> = MutableStateFlow(UserState.Loading())
    val state: StateFlow<UserState> = mutableState.asStateFlow()

    fun checkGuestMode() {
        viewModelScope.launch {
            val isCallSucceeded = {
                onGuestModeAllowed()
                Unit
            }
            val isCallFailed = {
                onGuestModeDenied()
                Unit
            }
            // An authorized report runs the lambda that sets Registered, and an unauthorized
            // report runs the one that sets Guest; each report overwrites the previous state.
            guestModeDelegate.subscribeForSessionMode(
                onAuthorized = isCallFailed,
                onUnauthorized = isCallSucceeded
            )
        }
    }

    private fun onGuestModeAllowed() {
        mutableState.value = UserState.Guest()
    }

    private fun onGuestModeDenied() {
        mutableState.value = UserState.Registered()
    }
}
