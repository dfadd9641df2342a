/*
 * Turns order-status dialog callbacks into coordinator actions: each callback wraps its argument
 * unchanged in one ActiveOrdersDi action and executes it at once. The mapping goes by the code,
 * not the names: onNameChanged sends OrderIdAction and onTextChanged sends CallPhoneAction.
 */
package orders

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import injection.ActiveOrdersDi
import listener.OrderStatusFeature
import app.order5.OrderKind3

class OrderEventForwarder(
    private val coordinator: FeatureCoordinator<FeatureAction>
) : OrderStatusFeature.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(ActiveOrdersDi.Action.OrderProgressAction(orderProgressInfo))
    }

    /**
     * A null topic is forwarded as null inside ReceiptAction.
     */
    override fun onDone(action: SupportTopic?) {
        coordinator.execute(ActiveOrdersDi.Action.ReceiptAction(action))
    }

    override fun onNameChanged(orderId: String) {
        coordinator.execute(ActiveOrdersDi.Action.OrderIdAction(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(ActiveOrdersDi.Action.CallPhoneAction(phoneNumber))
    }
}
