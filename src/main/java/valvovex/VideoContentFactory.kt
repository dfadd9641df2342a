/*
 * Builds VideoMessageAdapterDelegate instances for both plugin paths and sends video events to the
 * conversation presenter. bind and bindRetained pass the same formatter, auto-show holder and
 * caller listeners. They differ only in showVideoActions and in which private handlers their
 * lambdas call. A video tap becomes an OpenVideoClicked command keyed by message id, while the
 * error button reports that message.
 */
package valvovex

import app.chat.adapter.VideoMessageAdapterDelegate
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import app.di.providers.AdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate

class VideoContentFactory(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin {

    /**
     * Payload for executeCommand, holding the URI string received from the adapter's click
     * callback.
     */
    data class OpenVideoClicked(val videoUri: String)

    private fun openVideo(presenter: ConversationWidgetPresenter, messageId: Long, videoUri: String) {
        presenter.executeCommand(OpenVideoClicked(videoUri), messageId)
    }

    /**
     * Error-button path: it calls reportMessage rather than executeCommand, so it carries no
     * payload, only the message id.
     */
    private fun onVideoAction(presenter: ConversationWidgetPresenter, messageId: Long) {
        presenter.reportMessage(messageId)
    }

    /**
     * The Auto handlers have the same effect as openVideo and onVideoAction and are reached only
     * from bindRetained.
     */
    private fun openVideoAuto(presenter: ConversationWidgetPresenter, messageId: Long, videoUri: String) {
        presenter.executeCommand(OpenVideoClicked(videoUri), messageId)
    }

    private fun onVideoAutoAction(presenter: ConversationWidgetPresenter, messageId: Long) {
        presenter.reportMessage(messageId)
    }

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = VideoMessageAdapterDelegate(
        textFormatter = textFormatter,
        autoShowMessageIdHolder = autoShowMessageIdHolder,
        actionListener = actionListener,
        videoClickListener = { messageId, uri ->
            openVideo(presenter, messageId, uri)
        },
        downloadFileListener = downloadFileListener,
        videoErrorButtonClickListener = { messageId ->
            onVideoAction(presenter, messageId)
        },
        showVideoActions = false,
    )

    /**
     * Setting showVideoActions to true is what sets this delegate apart from bind's. The lambdas
     * still capture the presenter passed to this call.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = VideoMessageAdapterDelegate(
        textFormatter = textFormatter,
        autoShowMessageIdHolder = autoShowMessageIdHolder,
        actionListener = actionListener,
        videoClickListener = { messageId, uri ->
            openVideoAuto(presenter, messageId, uri)
        },
        downloadFileListener = downloadFileListener,
        videoErrorButtonClickListener = { messageId ->
            onVideoAutoAction(presenter, messageId)
        },
        showVideoActions = true,
    )
}
