/*
 * Builds its delegate only on the retained path: bind returns null, and bindRetained builds a
 * SelectorAnswerAdapter. That adapter is wired with the stored text formatter plus the caller's
 * action and download listeners. Presenter, fragment and MVP delegate are unused, so the adapter's
 * events leave only through those two listeners.
 */
package valvovex

import app.chat.adapter.SelectorAnswerAdapter
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import app.di.providers.AdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate

class FileContentFactory(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin {

    /**
     * The result is nullable, and on this path the plugin adds no delegate.
     */
    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate? = null

    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = SelectorAnswerAdapter(
        textFormatter = textFormatter,
        actionListener = actionListener,
        downloadFileListener = downloadFileListener,
    )
}
