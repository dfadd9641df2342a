/*
 * Provides a DownloadWidget delegate on the bind path and nothing on the retained path. The widget
 * receives only the download listener, a (message id, string) callback. The action listener,
 * presenter and other bind arguments are ignored, so nothing built here calls the presenter.
 */
package valvovex

import app.chat.adapter.DownloadWidget
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import app.di.providers.AdapterDelegate
import moxy.MvpDelegate

class DownloadContentFactory : MessageDisplayPlugin {

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = DownloadWidget(
        downloadFileListener = downloadFileListener,
    )

    /**
     * Returns null, so no delegate is retained.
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
