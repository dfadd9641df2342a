/*
 * Supplies adapter delegates for the conversation list, each an UnknownMessageAdapter built from
 * the injected textFormatter and the caller's action listener. bind and bindRetained create a new
 * adapter on every call and pass it only the formatter, the listener and a retained flag.
 */
package valvovex

import androidx.fragment.app.Fragment
import app.chat.adapter.UnknownMessageAdapter
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate
import app.di.providers.AdapterDelegate

class TextConversationWidgetFactory(private val textFormatter: TextFormatter) : ConversationWidgetFactory {

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit
    ): AdapterDelegate {

        // The retained flag is the only value that differs from the adapter built by bindRetained.
        return UnknownMessageAdapter(
            textFormatter = textFormatter,
            messageActionListener = actionListener,
            retained = false,
        )
    }

    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit
    ): AdapterDelegate {
        // Same adapter as in bind, with retained set to true.
        return UnknownMessageAdapter(
            textFormatter = textFormatter,
            messageActionListener = actionListener,
            retained = true,
        )
    }
}
