/*
 * Builds ImageWidget delegates for both plugin paths and routes their image events to the
 * conversation presenter. bind and bindRetained construct the same widget from the stored
 * formatter, the auto-show holder and the caller's listeners. They differ only in showImageActions
 * and in which private handler each lambda calls. An image tap becomes an OpenImageClicked command
 * tied to the message id, and the error button reports the message.
 */
package valvovex

import app.chat.adapter.ImageWidget
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import app.di.providers.AdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate

class ImageContentFactory(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin {

    /**
     * Command payload passed to executeCommand. Because it is a data class, two instances with the
     * same URI compare equal.
     */
    data class OpenImageClicked(val imageUri: String)

    /**
     * The handlers receive the presenter captured by the lambdas in bind, so each widget keeps
     * calling the presenter it was built with.
     */
    private fun openImage(presenter: ConversationWidgetPresenter, messageId: Long, imageUri: String) {
        presenter.executeCommand(OpenImageClicked(imageUri), messageId)
    }

    private fun onImageAction(presenter: ConversationWidgetPresenter, messageId: Long) {
        presenter.reportMessage(messageId)
    }

    private fun openImageAuto(presenter: ConversationWidgetPresenter, messageId: Long, imageUri: String) {
        presenter.executeCommand(OpenImageClicked(imageUri), messageId)
    }

    private fun onImageAutoAction(presenter: ConversationWidgetPresenter, messageId: Long) {
        presenter.reportMessage(messageId)
    }

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = ImageWidget(
        textFormatter = textFormatter,
        autoShowMessageIdHolder = autoShowMessageIdHolder,
        actionListener = actionListener,
        imageClickListener = { messageId, content -> openImage(presenter, messageId, content) },
        downloadFileListener = downloadFileListener,
        imageErrorButtonClickListener = { onImageAction(presenter, it) },
        showImageActions = false,
    )

    /**
     * Same as bind except that showImageActions is true and the Auto handlers are wired in; those
     * handlers do the same work as openImage and onImageAction.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = ImageWidget(
        textFormatter = textFormatter,
        autoShowMessageIdHolder = autoShowMessageIdHolder,
        actionListener = actionListener,
        imageClickListener = { messageId, content -> openImageAuto(presenter, messageId, content) },
        downloadFileListener = downloadFileListener,
        imageErrorButtonClickListener = { onImageAutoAction(presenter, it) },
        showImageActions = true,
    )
}
