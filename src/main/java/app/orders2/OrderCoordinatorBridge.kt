package app.orders2

import app.autosave.SupportTopic
import app.core.coordinator.MembersInjector
import app.di16.OrderMapFeature
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

/**
 * Forwards each dialog callback to the coordinator as the matching OrderMapFeature action, with no
 * processing of its own.
 */
class OrderCoordinatorBridge(
    private val coordinator: MembersInjector
): SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.inject(OrderMapFeature.Action.ProgressAction(orderProgressInfo))
    }

    /**
     * The item may be null and is passed through unchanged.
     */
    override fun onDone(item: SupportTopic?) {
        coordinator.inject(OrderMapFeature.Action.ItemAction(item))
    }

    override fun onNameChanged(orderId: String) {
        coordinator.inject(OrderMapFeature.Action.OrderIdAction(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.inject(OrderMapFeature.Action.CallPhoneAction(phoneNumber))
    }
}
