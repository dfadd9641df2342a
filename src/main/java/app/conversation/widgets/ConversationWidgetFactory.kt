/*
 * Gives the shared conversation widget its message adapter delegates for damaged-item answers.
 * bind returns no delegate. bindRetained builds a DamagedAnswerDelegate that passes on the given
 * listeners and maps two more callbacks onto the presenter. Opening damaged photos sends an
 * OpenDamagedClicked payload with the message id through sendWithAction, and reporting a message
 * calls reportMessage with its id.
 */
package app.conversation.widgets

import app.di.providers.AdapterDelegate
import app.chat.model2.MessageInfo
import app.chat.rating.DamagedAnswerDelegate
import com.ixbevex.coreui.ui.UiLocalizator
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import moxy.MvpDelegate

class ConversationWidgetFactory(private val uiLocalizator: UiLocalizator) : com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory {

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, List<MessageInfo>) -> Unit,
        downloadFileListener: (Long, List<MessageInfo.File>) -> Unit
    ): AdapterDelegate? {
        // Always null, so this path adds no delegate to the conversation adapter.
        return null
    }

    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, List<MessageInfo>) -> Unit,
        downloadFileListener: (Long, List<MessageInfo.File>) -> Unit
    ): AdapterDelegate {
        return DamagedAnswerDelegate(
            uiLocalizator,
            autoShowMessageIdHolder,
            actionListener,
            { id, photos -> presenter.sendWithAction(OpenDamagedClicked(photos), id) },
            downloadFileListener,
            { id -> presenter.reportMessage(id) }
        )
    }

    /**
     * Payload sent through presenter.sendWithAction when the images of a damaged-item answer are
     * opened.
     */
    data class OpenDamagedClicked(val damagedPhotos: List<MessageInfo.Image>)
}
