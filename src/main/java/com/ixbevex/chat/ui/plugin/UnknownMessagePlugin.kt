/*
 * Supplies the adapter delegates that render messages through UnknownMessageAdapterDelegate, one
 * for incoming and one for outgoing. Each call builds a new delegate from the shared TextFormatter
 * and the action listener. The last flag is false for incoming and true for outgoing. Unlike the
 * text and URL plugins, this plugin wraps no callback for the presenter and passes on no download
 * listener. The only callback the delegate receives is actionListener.
 */
package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.adapter.conversation.UnknownMessageAdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class UnknownMessagePlugin(private val textFormatter: TextFormatter) : MessageDisplayPlugin {

    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> = UnknownMessageAdapterDelegate(
        textFormatter,
        actionListener,
        false
    )

    /**
     * This is identical to the incoming builder except for the true flag. Each call returns a
     * fresh delegate instance, so no delegate state is shared between the two lists.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> = UnknownMessageAdapterDelegate(
        textFormatter,
        actionListener,
        true
    )
}
