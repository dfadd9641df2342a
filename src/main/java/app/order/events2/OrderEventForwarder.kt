package app.order.events2

import app.autosave.SupportTopic
import app.core.coordinator.MembersInjector
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView.SettingsDialogListener
import orderprogress.OrderProgressNavigator.OrderProgressAction

/**
 * Each dialog callback becomes exactly one coordinator action, with its argument passed on
 * unchanged; nothing is handled in this class.
 */
internal class OrderEventForwarder(
    private val coordinator: MembersInjector
) : SettingsDialogListener {
    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.inject(OrderProgressAction.ShowProgressInfo(orderProgressInfo))
    }

    override fun onDone(topic: SupportTopic?) {
        coordinator.inject(OrderProgressAction.ShowDialog(topic))
    }

    override fun onNameChanged(orderId: String) {
        coordinator.inject(OrderProgressAction.OpenOrderId(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.inject(OrderProgressAction.SendSms(phoneNumber))
    }
}
