/*
 * Forwards settings-dialog callbacks to the feature coordinator, each as one
 * DeliverToContactCheckoutScreen action. No state is kept, and every callback becomes one execute
 * call with its argument passed through unchanged.
 */
package app.order4

import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.orders.listener.SettingsDialogView.SettingsDialogListener
import app.providers4.DeliverToContactCheckoutScreen
import app.autosave.SupportTopic
import app.order5.OrderKind3

class OrderEventListener(
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : SettingsDialogListener {
    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(DeliverToContactCheckoutScreen.Action.ProgressUpdated(payload = orderProgressInfo))
    }

    /**
     * A null supportTopic is not filtered out; it is sent as the payload as is.
     */
    override fun onDone(supportTopic: SupportTopic?) {
        coordinator.execute(DeliverToContactCheckoutScreen.Action.PayloadLoaded(payload = supportTopic))
    }

    /**
     * The callback is named for a name change, but it carries an orderId and emits OrderSelected.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(DeliverToContactCheckoutScreen.Action.OrderSelected(orderId = orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(DeliverToContactCheckoutScreen.Action.PhoneNumberEntered(phoneNumber = phoneNumber))
    }
}
