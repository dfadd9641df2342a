/*
 * Builds the list adapter delegates that render text messages in a conversation, one for incoming
 * and one for outgoing. Each call creates a new TextMessageAdapterDelegate from the shared
 * TextFormatter. The two builders differ only in the final flag, which is false for incoming and
 * true for outgoing. The delegate gets two String callbacks. Each wraps its string in UrlClicked
 * or PhoneNumberClicked and sends it to the presenter through onCustomViewCommand. Action and
 * download listeners go to the delegate unchanged.
 */
package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.adapter.conversation.TextMessageAdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class TextMessagePlugin(private val textFormatter: TextFormatter) : MessageDisplayPlugin {

    /**
     * The parent fragment, MVP delegate and auto-show holder are not passed to the delegate. The
     * last argument is false here, and the outgoing builder below passes true.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> = TextMessageAdapterDelegate(
        textFormatter,
        actionListener,
        downloadFileListener,
        { presenter.onCustomViewCommand(UrlClicked(it)) },
        { presenter.onCustomViewCommand(PhoneNumberClicked(it)) },
        false
    )

    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> = TextMessageAdapterDelegate(
        textFormatter,
        actionListener,
        downloadFileListener,
        { presenter.onCustomViewCommand(UrlClicked(it)) },
        { presenter.onCustomViewCommand(PhoneNumberClicked(it)) },
        true
    )

    /**
     * This is the command object the presenter receives from the first String callback. As a data
     * class, two instances with the same url are equal.
     */
    data class UrlClicked(val url: String)
    data class PhoneNumberClicked(val phoneNumber: String)
}
