/*
 * Supplies a QuickReplyWidget on the bind path only and forwards the chosen answers to the
 * presenter. The widget's three-argument answers callback is bridged to sendSelectedAnswers. That
 * method packs the answers and the optional question id into SendSelectedAnswers and executes it
 * against the message id. No text formatter or action listener is used, and bindRetained returns
 * null.
 */
package valvovex

import app.chat.adapter.QuickReplyWidget
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import app.di.providers.AdapterDelegate
import moxy.MvpDelegate

class QuickReplyContentFactory : MessageDisplayPlugin {

    /**
     * answers is a star-projected list, so element types are not checked here. statBotQuestionId
     * may be null and is forwarded as is.
     */
    data class SendSelectedAnswers(
        val answers: List<*>,
        val statBotQuestionId: String?,
    )

    private fun sendSelectedAnswers(
        presenter: ConversationWidgetPresenter,
        messageId: Long,
        answers: List<*>,
        statBotQuestionId: String?,
    ) {
        presenter.executeCommand(SendSelectedAnswers(answers, statBotQuestionId), messageId)
    }

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = QuickReplyWidget(
        answersListener = { messageId, answers, statBotQuestionId ->
            sendSelectedAnswers(presenter, messageId, answers, statBotQuestionId)
        },
        downloadFileListener = downloadFileListener,
    )

    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate? = null
}
