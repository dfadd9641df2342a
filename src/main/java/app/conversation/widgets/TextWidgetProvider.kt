/*
 * Builds a PhotosQuestionAdapter for the non-retained list using only the stored TextFormatter,
 * and offers nothing for the retained list.
 */
package app.conversation.widgets

import androidx.fragment.app.Fragment
import app.chat.rating.PhotosQuestionAdapter
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate
import app.di.providers.AdapterDelegate

class TextWidgetProvider(
    private val textFormatter: TextFormatter,
) : ConversationWidgetFactory {
    /**
     * Although the return type is nullable, this always returns a new adapter on every call. Each
     * adapter shares the provider's single TextFormatter instance.
     */
    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*>? {
        return PhotosQuestionAdapter(textFormatter)
    }

    /**
     * Null means this widget has no retained delegate.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*>? = null
}
