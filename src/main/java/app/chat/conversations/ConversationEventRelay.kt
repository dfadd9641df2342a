/*
 * Turns SettingsDialogView.SettingsDialogListener callbacks into ChatConversationsScreen
 * conversation actions and passes each one straight to the coordinator. The relay keeps no state
 * of its own.
 */
package app.chat.conversations

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView
import com.ixbevex.toyou.android.app.ui.chat.conversations.ChatConversationsScreen

class ConversationEventRelay(
    private val coordinator: FeatureCoordinator<FeatureAction>
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(ChatConversationsScreen.ConversationsAction.OrderProgressAction(orderProgressInfo))
    }

    override fun onDone(supportTopic: SupportTopic?) {
        coordinator.execute(ChatConversationsScreen.ConversationsAction.PayloadAction(supportTopic))
    }

    /**
     * The string from onNameChanged is sent on as an order id.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(ChatConversationsScreen.ConversationsAction.OrderAction(orderId))
    }

    /**
     * The string from onTextChanged is sent on as a phone number.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(ChatConversationsScreen.ConversationsAction.PhoneNumberAction(phoneNumber))
    }
}
