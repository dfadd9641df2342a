/*
 * Supplies the adapter delegates that render URL messages, one for incoming and one for outgoing,
 * both built on UrlMessageAdapterDelegate with the shared TextFormatter. Unlike the text plugin,
 * it passes autoShowMessageIdHolder through to the delegate unchanged. The delegate's String
 * callback is wrapped in this file's own UrlClicked and sent to presenter.onCustomViewCommand.
 * Download requests go straight to downloadFileListener. The final flag is false for incoming and
 * true for outgoing.
 */
package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.adapter.conversation.UrlMessageAdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class UrlMessagePlugin(private val textFormatter: TextFormatter) : MessageDisplayPlugin {

    /**
     * Argument order differs from the text delegate. The holder comes second, and the URL callback
     * comes before the download listener.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> = UrlMessageAdapterDelegate(
        textFormatter,
        autoShowMessageIdHolder,
        actionListener,
        { presenter.onCustomViewCommand(UrlClicked(it)) },
        downloadFileListener,
        false
    )

    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> = UrlMessageAdapterDelegate(
        textFormatter,
        autoShowMessageIdHolder,
        actionListener,
        { presenter.onCustomViewCommand(UrlClicked(it)) },
        downloadFileListener,
        true
    )

    /**
     * This nested class is a separate type from TextMessagePlugin.UrlClicked even with the same
     * shape. Instances of the two never compare equal, and a type check on one does not match the
     * other.
     */
    data class UrlClicked(val url: String)
}
