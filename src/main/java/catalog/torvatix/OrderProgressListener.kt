/*
 * Turns settings-dialog callbacks into navigation: each override wraps its argument in a
 * TorvaTixRouter destination and hands it to the coordinator, so the dialog itself never
 * navigates.
 */
package catalog.torvatix

import app.autosave.SupportTopic
import app.banner2.TorvaTixRouter
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

class OrderProgressListener(
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(TorvaTixRouter.Destination.OpenOrder(orderProgressInfo))
    }

    /**
     * A null topic is passed unchanged into OpenSupportConversation.
     */
    override fun onDone(topic: SupportTopic?) {
        coordinator.execute(TorvaTixRouter.Destination.OpenSupportConversation(topic))
    }

    /**
     * The string received here is used as an order id and opens the payment-failed destination.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(TorvaTixRouter.Destination.OpenPaymentFailed(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(TorvaTixRouter.Destination.OpenCallSupport(phoneNumber))
    }

}
