/*
 * Turns each callback of the settings dialog listener into one OrderProgressAction and passes it
 * to the coordinator. Each argument goes through unchanged, and the dialog never handles
 * navigation itself.
 */
package app.order.events2

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView.SettingsDialogListener
import orderprogress.OrderProgressNavigator.OrderProgressAction

internal class OrderEventForwarder(
    private val coordinator: FeatureCoordinator<FeatureAction>
) : SettingsDialogListener {
    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(OrderProgressAction.ShowProgressInfo(orderProgressInfo))
    }

    /**
     * The topic may be null; ShowDialog receives it as is.
     */
    override fun onDone(topic: SupportTopic?) {
        coordinator.execute(OrderProgressAction.ShowDialog(topic))
    }

    override fun onNameChanged(orderId: String) {
        coordinator.execute(OrderProgressAction.OpenOrderId(orderId))
    }

    /**
     * The string arriving as phoneNumber becomes the argument of SendSms.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(OrderProgressAction.SendSms(phoneNumber))
    }
}
