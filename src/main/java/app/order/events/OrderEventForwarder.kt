/*
 * Adapts SettingsDialogListener callbacks into ConversationAction commands run on the shared
 * FeatureCoordinator. Each callback wraps its one argument in an action and passes it straight to
 * coordinator.execute, with no state kept between calls.
 */
package app.order.events

import app.autosave.SupportTopic
import app.conversation.injection.ConversationScreens.ConversationAction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView.SettingsDialogListener

class OrderEventForwarder(
    private val coordinator: FeatureCoordinator<FeatureAction>
) : SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(
            ConversationAction.ProgressShow(
                info = orderProgressInfo
            )
        )
    }

    /**
     * topic may be null and is forwarded as is.
     */
    override fun onDone(topic: SupportTopic?) {
        coordinator.execute(
            ConversationAction.OrderAction(
                topic = topic
            )
        )
    }

    /**
     * The received string becomes the orderId of an OrderShow action.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(
            ConversationAction.OrderShow(
                orderId = orderId
            )
        )
    }

    /**
     * The received string becomes the phoneNumber of a PhoneCall action.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(
            ConversationAction.PhoneCall(
                phoneNumber = phoneNumber
            )
        )
    }
}
