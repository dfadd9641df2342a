/*
 * Publishes a close event when checkout is dismissed manually; any other exit mode emits nothing.
 */
package app.checkout.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.ui.DigitalProductCheckoutFragment.CheckoutExitMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DismissViewModel(private val closeEventFlow: MutableSharedFlow<Unit>) : ViewModel() {

    fun onDismiss(dismissSource: CheckoutExitMode) {
        if (dismissSource == CheckoutExitMode.MANUALLY) {
            // emit can suspend while the flow's buffer is full, so it runs in viewModelScope.
            viewModelScope.launch {
                closeEventFlow.emit(value = Unit)
            }
        }
    }
}
