/*
 * Function object forwarding each message id and action to the conversation adapter's action
 * listener.
 */
package com.ixbevex.chat.coreui.ui.conversation


internal class MessageActionReference(
    private val receiver: ConversationWidget.ConversationAdapter
) : (Long, MessageAction) -> Unit {
    override operator fun invoke(id: Long, action: MessageAction) {
        receiver.onMessageActionListener(id, action)
    }
}
