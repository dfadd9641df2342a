/*
 * Supplies conversation adapter delegates for link messages. bind and bindRetained each build a
 * UrlMessageDelegate from the injected textFormatter and the caller's holder and listeners. They
 * differ only in the retained flag and in which private click handler the link callback routes to.
 * Each handler wraps the clicked url in UrlClicked and passes it, with the message id, to
 * presenter.onUrlClicked.
 */
package valvovex

import androidx.fragment.app.Fragment
import app.chat.adapter.UrlMessageDelegate
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate
import app.di.providers.AdapterDelegate

class LinkConversationWidgetFactory(
    private val textFormatter: TextFormatter,
) : ConversationWidgetFactory {

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit
    ): AdapterDelegate {

        return UrlMessageDelegate(
            textFormatter,
            autoShowMessageIdHolder,
            actionListener,
            { messageId: Long, url: String -> onLinkClick(presenter, messageId, url) },
            downloadFileListener,
            retained = false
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

        return UrlMessageDelegate(
            textFormatter,
            autoShowMessageIdHolder,
            actionListener,
            { messageId: Long, url: String -> onLinkClickSecondary(presenter, messageId, url) },
            downloadFileListener,
            retained = true
        )
    }

    /**
     * Has the same body as onLinkClickSecondary, so the presenter gets identical input whether or
     * not the delegate is retained.
     */
    private fun onLinkClick(presenter: ConversationWidgetPresenter, messageId: Long, url: String) {
        presenter.onUrlClicked(UrlClicked(url), messageId)
    }

    private fun onLinkClickSecondary(presenter: ConversationWidgetPresenter, messageId: Long, url: String) {
        presenter.onUrlClicked(UrlClicked(url), messageId)
    }

    /**
     * Event value handed to the presenter; as a data class, two events with the same url compare
     * equal.
     */
    data class UrlClicked(val url: String)
}
