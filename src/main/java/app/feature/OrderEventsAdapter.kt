/*
 * Turns each settings-dialog listener callback into one navigation action and passes it to the
 * coordinator. The adapter holds no state, and each callback makes a single execute call with its
 * argument passed through unchanged.
 */
package app.feature

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.inject.Screens.Action
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

class OrderEventsAdapter(private val coordinator: FeatureCoordinator<FeatureAction>) : SettingsDialogView.SettingsDialogListener {
    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(Action.OpenOrder(orderProgressInfo))
    }

    /**
     * A null trigger is not filtered here; it goes into OpenSupportConversation as is.
     */
    override fun onDone(trigger: SupportTopic?) {
        coordinator.execute(Action.OpenSupportConversation(trigger))
    }

    override fun onNameChanged(orderId: String) {
        coordinator.execute(Action.OpenPaymentFailed(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(Action.OpenCallSupport(phoneNumber))
    }
}
