package app.order.progress2

import app.autosave.SupportTopic
import app.conversation.injection.GroupDetailsScreens
import app.core.coordinator.MembersInjector
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogListener

/**
 * Turns each dialog callback into a screen action and hands it to the coordinator, with no
 * filtering or state.
 */
class OrderProgressDispatcher(
    private val coordinator: MembersInjector
) : SettingsDialogListener {
    override fun onNameChanged(orderId: String) {
        coordinator.inject(GroupDetailsScreens.GroupDetailsAction.OrderShow(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.inject(GroupDetailsScreens.GroupDetailsAction.PhoneCall(phoneNumber))
    }

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.inject(GroupDetailsScreens.GroupDetailsAction.ProgressShow(orderProgressInfo))
    }

    /**
     * A null topic is passed through unchanged into the order action.
     */
    override fun onDone(value: SupportTopic?) {
        coordinator.inject(GroupDetailsScreens.GroupDetailsAction.OrderAction(value))
    }
}
