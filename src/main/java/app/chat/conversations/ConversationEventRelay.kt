package app.chat.conversations

import app.autosave.SupportTopic
import app.core.coordinator.MembersInjector
import app.orderinfo.OrderProgressInfo
import app.orders.listener.SettingsDialogView
import com.ixbevex.toyou.android.app.ui.chat.conversations.ChatConversationsScreen

/**
 * Turns each settings dialog callback into a conversations action and hands it to the coordinator,
 * so the dialog needs no reference to the screen itself.
 */
class ConversationEventRelay(
    private val coordinator: MembersInjector
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderProgressInfo) {
        coordinator.inject(ChatConversationsScreen.ConversationsAction.OrderProgressAction(orderProgressInfo))
    }

    override fun onDone(supportTopic: SupportTopic?) {
        // A null topic is passed through unchanged inside the action rather than being dropped.
        coordinator.inject(ChatConversationsScreen.ConversationsAction.PayloadAction(supportTopic))
    }

    override fun onNameChanged(orderId: String) {
        coordinator.inject(ChatConversationsScreen.ConversationsAction.OrderAction(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.inject(ChatConversationsScreen.ConversationsAction.PhoneNumberAction(phoneNumber))
    }
}
