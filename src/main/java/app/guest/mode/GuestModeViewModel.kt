/*
 * Turns the session mode reported by the delegate into a guest-mode state, which starts at Initial
 * and is exposed read-only through state.
 */
package app.guest.mode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import product.list.ui.SessionModeCollector

class GuestModeViewModel(
  private val guestModeDelegate: SessionModeCollector,
) : ViewModel() {

  private val mutableState: MutableStateFlow<GuestModeState> = MutableStateFlow(
    GuestModeState.Initial()
  )
  val state: StateFlow<GuestModeState> = mutableState.asStateFlow()

  /**
   * Each call launches a new coroutine in viewModelScope, which is cancelled when the view model
   * is cleared. Unauthorized sets LoginRequired and authorized sets Dismissed. The state classes
   * don't override equals, so the StateFlow treats every new instance as a change.
   */
  fun requestLogin() {
    viewModelScope.launch {
      guestModeDelegate.subscribeForSessionMode(
        onUnauthorized = {
          mutableState.value = GuestModeState.LoginRequired()
        },
        onAuthorized = {
          mutableState.value = GuestModeState.Dismissed()
        },
      )
    }
  }
}
