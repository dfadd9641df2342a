/*
 * Turns support dialog callbacks into order details navigation actions on the coordinator, one
 * action per callback, and drops selection updates.
 */
package app.checkout5

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.details.OrderDetailsNavigation
import app.orders.listener.SupportDialogView

class OrderEventForwarder(private val coordinator: FeatureCoordinator<FeatureAction>) : SupportDialogView.SupportDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        // Progress updates are ignored here.
    }

    /**
     * A null topic is passed through unchanged inside SelectOption.
     */
    override fun onDone(topic: SupportTopic?) {
        coordinator.execute(OrderDetailsNavigation.Action.SelectOption(topic))
    }

    /**
     * The received string goes into ShowOrderId as is, with no check for blank values.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(OrderDetailsNavigation.Action.ShowOrderId(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(OrderDetailsNavigation.Action.CallPhone(phoneNumber))
    }
}
