/*
 * Supplies a delegate for service messages on the incoming side only, while the outgoing factory
 * returns null. The delegate receives only the download listener: no text formatter, message
 * action listener or presenter.
 */
package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.adapter.conversation.ServiceMessageAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class ServiceMessagePlugin : MessageDisplayPlugin {

    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit,
    ): AdapterDelegate<List<Any>>? {
        // Returns null for every call, so outgoing service messages get no delegate from this
        // plugin.
        return null
    }

    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit,
    ): AdapterDelegate<List<Any>> {
        // downloadFileListener is passed positionally, so it binds to the first parameter of the
        // delegate's constructor.
        return ServiceMessageAdapterDelegate(downloadFileListener)
    }
}
