/*
 * Offers a widget only in its retained form. bind returns null, while bindRetained builds a
 * MissingItemsAdapter from the stored localizator plus the message-id holder and both listeners
 * given to that call.
 */
package app.conversation.widgets

import app.chat.rating.MissingItemsAdapter
import com.ixbevex.coreui.ui.UiLocalizator
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import moxy.MvpDelegate
import app.di.providers.AdapterDelegate

class NullWidgetProvider(
    private val localizator: UiLocalizator,
) : ConversationWidgetFactory {
    /**
     * Returning null means this factory provides no non-retained delegate.
     */
    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*>? = null

    /**
     * The adapter is given no presenter. Its only outward hooks passed here are actionListener and
     * downloadFileListener.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*> =
        MissingItemsAdapter(
            localizator = localizator,
            autoShowMessageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            downloadFileListener = downloadFileListener,
        )
}
