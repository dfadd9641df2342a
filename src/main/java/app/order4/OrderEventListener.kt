package app.order4

import app.core.coordinator.MembersInjector
import app.orders.listener.SettingsDialogView.SettingsDialogListener
import app.providers4.DeliverToContactCheckoutScreen
import app.autosave.SupportTopic
import app.order5.OrderKind3

/**
 * Forwards each dialog callback to the coordinator as the matching checkout screen action, with no
 * state of its own.
 */
class OrderEventListener(
    private val coordinator: MembersInjector,
) : SettingsDialogListener {
    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.inject(DeliverToContactCheckoutScreen.Action.ProgressUpdated(payload = orderProgressInfo))
    }

    /**
     * A null topic is passed through unchanged inside PayloadLoaded.
     */
    override fun onDone(supportTopic: SupportTopic?) {
        coordinator.inject(DeliverToContactCheckoutScreen.Action.PayloadLoaded(payload = supportTopic))
    }

    /**
     * The value received here is treated as an order id, so OrderSelected is raised rather than a
     * name update.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.inject(DeliverToContactCheckoutScreen.Action.OrderSelected(orderId = orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.inject(DeliverToContactCheckoutScreen.Action.PhoneNumberEntered(phoneNumber = phoneNumber))
    }
}
