package app.order.events

import app.autosave.SupportTopic
import app.conversation.injection.ConversationScreens.ConversationAction
import app.core.coordinator.Coordinator
import app.order.progress.OrderProgressInfo
import app.orders.listener.SettingsDialogView.SettingsDialogListener

class OrderEventForwarder(
    private val coordinator: Coordinator
) : SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderProgressInfo) {
        coordinator.inject(
            ConversationAction.ProgressShow(
                info = orderProgressInfo
            )
        )
    }

    /**
     * A null topic is passed through unchanged.
     */
    override fun onDone(topic: SupportTopic?) {
        coordinator.inject(
            ConversationAction.OrderAction(
                topic = topic
            )
        )
    }

    /**
     * The changed value is treated as an order id and opens that order.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.inject(
            ConversationAction.OrderShow(
                orderId = orderId
            )
        )
    }

    /**
     * The text argument is forwarded as a phone number to start a call action.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.inject(
            ConversationAction.PhoneCall(
                phoneNumber = phoneNumber
            )
        )
    }
}
