/*
 * Turns each settings-dialog callback into exactly one navigation action and hands it straight to
 * the coordinator. It holds no state, and the coordinator decides what each action does.
 */
package app.orders.events

import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.orders.listener.SettingsDialogView
import app.autosave.SupportTopic
import app.digitalproduct.di.DigitalProductDetailsNavigation
import app.order5.OrderKind3

/**
 * Forwards [SettingsDialogView.SettingsDialogListener] callbacks to the coordinator as
 * [DigitalProductDetailsNavigation.Action]s.
 */
class OrderEventForwarder(
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(DigitalProductDetailsNavigation.Action.OpenOrderProgress(orderProgressInfo))
    }

    /**
     * A null topic is passed through unchanged inside SelectOption.
     */
    override fun onDone(topic: SupportTopic?) {
        coordinator.execute(DigitalProductDetailsNavigation.Action.SelectOption(topic))
    }

    /**
     * The string argument is used as an order id and opens that order.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(DigitalProductDetailsNavigation.Action.OpenOrder(orderId))
    }

    /**
     * The string argument becomes the number for a phone-call action.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(DigitalProductDetailsNavigation.Action.CallPhone(phoneNumber))
    }
}
