package catalog.torvatix

import app.autosave.SupportTopic
import app.banner2.TorvaTixRouter
import coordinator.Coordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

/**
 * Forwards each dialog callback to the coordinator as one navigation and keeps no state.
 */
class OrderProgressListener(
    private val coordinator: Coordinator,
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.navigate(TorvaTixRouter.Destination.OpenOrder(orderProgressInfo))
    }

    override fun onDone(topic: SupportTopic?) {
        coordinator.navigate(TorvaTixRouter.Destination.OpenSupportConversation(topic))
    }

    /**
     * Takes an order id and opens the payment-failed screen.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.navigate(TorvaTixRouter.Destination.OpenPaymentFailed(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.navigate(TorvaTixRouter.Destination.OpenCallSupport(phoneNumber))
    }

}
