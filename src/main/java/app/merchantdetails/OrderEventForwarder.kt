/*
 * Turns SettingsDialogListener callbacks into MerchantAction commands, each passed straight to the
 * coordinator's execute, so this class keeps no state and makes no choices.
 */
package app.merchantdetails

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.injection7.MerchantNavigation.MerchantAction
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

class OrderEventForwarder(
    private val coordinator: FeatureCoordinator<FeatureAction>
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(
            MerchantAction.OpenOrder(orderProgressInfo)
        )
    }

    override fun onDone(topic: SupportTopic?) {
        coordinator.execute(
            MerchantAction.OpenSupportConversation(topic)
        )
    }

    /**
     * The string is passed as an order id and opens the payment-failed action.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(
            MerchantAction.OpenPaymentFailed(orderId)
        )
    }

    /**
     * The received text is forwarded as a phone number to open call support.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(
            MerchantAction.OpenCallSupport(phoneNumber)
        )
    }
}
