/*
 * Turns each settings dialog callback into a chat-creation action and hands it straight to the
 * feature coordinator, keeping no state of its own. Each of the four callbacks wraps its one
 * argument unchanged, so a null support topic from onDone is passed on as is.
 */
package app.order.coordinator

import app.autosave.SupportTopic
import app.conversation.injection.CreatePeerToPeerFactory
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.orders.listener.SettingsDialogView
import app.order5.OrderKind3

class OrderActionListener(private val coordinator: FeatureCoordinator<FeatureAction>) :
    SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(CreatePeerToPeerFactory.CreateChatAction.OrderProgressSelected(orderProgressInfo))
    }

    override fun onDone(supportTopic: SupportTopic?) {
        coordinator.execute(CreatePeerToPeerFactory.CreateChatAction.ItemSelected(supportTopic))
    }

    /**
     * The string is sent on as an order id in OrderSelected.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(CreatePeerToPeerFactory.CreateChatAction.OrderSelected(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(CreatePeerToPeerFactory.CreateChatAction.PhoneNumberSelected(phoneNumber))
    }
}
