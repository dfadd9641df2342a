/*
 * Adapts SettingsDialogListener callbacks into OrderMapFeature actions, sending exactly one action
 * to the coordinator for each callback and passing its argument through unchanged.
 */
package app.orders2

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.di16.OrderMapFeature
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

class OrderCoordinatorBridge(
    private val coordinator: FeatureCoordinator<FeatureAction>
): SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(OrderMapFeature.Action.ProgressAction(orderProgressInfo))
    }

    override fun onDone(item: SupportTopic?) {
        coordinator.execute(OrderMapFeature.Action.ItemAction(item))
    }

    /**
     * The changed name is sent as an OrderIdAction.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(OrderMapFeature.Action.OrderIdAction(orderId))
    }

    /**
     * The changed text is sent as a CallPhoneAction.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(OrderMapFeature.Action.CallPhoneAction(phoneNumber))
    }
}
