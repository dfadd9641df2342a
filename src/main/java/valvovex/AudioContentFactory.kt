/*
 * Supplies a chat message list with an adapter delegate through the MessageDisplayPlugin contract.
 * bind builds a SelectorQuestionAdapter from the injected text formatter and the caller's action
 * and download listeners, while bindRetained yields none. The fragment, MVP delegate, presenter
 * and auto-show holder are accepted but not used here.
 */
package valvovex

import app.chat.adapter.SelectorQuestionAdapter
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import app.di.providers.AdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate

/**
 * The formatter is the only state held, and every delegate that bind creates shares it.
 */
class AudioContentFactory(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin {

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = SelectorQuestionAdapter(
        textFormatter = textFormatter,
        actionListener = actionListener,
        downloadFileListener = downloadFileListener,
    )

    /**
     * The result type is nullable, so callers must handle the case where this plugin adds nothing
     * on the retained path.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate? = null
}
