/*
 * Contract for plugins that supply RecyclerView adapter delegates for incoming and outgoing
 * messages in the conversation widget. Each getter receives the host fragment, the widget's Moxy
 * delegate and presenter, a message id holder, and callbacks taking a message's local id for
 * message actions and file downloads. A null result means the plugin contributes no delegate for
 * that direction.
 */
package com.ixbevex.chat.coreui.ui.conversation

import androidx.fragment.app.Fragment

import chatsdk.entity.MessagePart

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import moxy.MvpDelegate

interface MessageDisplayPlugin {

    fun getIncomeMessageAdapterDelegate(
            parentFragment: Fragment?,
            mvpDelegate: MvpDelegate<ConversationWidget>,
            presenter: ConversationWidgetPresenter,
            autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
            actionListener: (localId: Long, messageAction: MessageAction) -> Unit,
            downloadFileListener: (localId: Long, messagePart: MessagePart) -> Unit
    ): AdapterDelegate<List<Any>>?

    fun getOutcomeMessageAdapterDelegate(
            parentFragment: Fragment?,
            mvpDelegate: MvpDelegate<ConversationWidget>,
            presenter: ConversationWidgetPresenter,
            autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
            actionListener: (localId: Long, messageAction: MessageAction) -> Unit,
            downloadFileListener: (localId: Long, messagePart: MessagePart) -> Unit
    ): AdapterDelegate<List<Any>>?

}
