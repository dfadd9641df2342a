package orders

import app.autosave.SupportTopic
import coordinator.Coordinator
import injection.ActiveOrdersDi
import listener.OrderStatusFeature
import order.OrderProgressInfo

/**
 * Translates dialog callbacks into coordinator actions one to one, adding no state or filtering of
 * its own.
 */
class OrderEventForwarder(
    private val coordinator: Coordinator
) : OrderStatusFeature.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderProgressInfo) {
        coordinator.inject(ActiveOrdersDi.Action.OrderProgressAction(orderProgressInfo))
    }

    override fun onDone(action: SupportTopic?) {
        coordinator.inject(ActiveOrdersDi.Action.ReceiptAction(action))
    }

    override fun onNameChanged(orderId: String) {
        coordinator.inject(ActiveOrdersDi.Action.OrderIdAction(orderId))
    }

    /**
     * The text passed in is forwarded as a phone number to call.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.inject(ActiveOrdersDi.Action.CallPhoneAction(phoneNumber))
    }
}
