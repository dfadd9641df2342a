package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.adapter.conversation.ImageMessageAdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

/**
 * @see ImageMessageAdapterDelegate
 */
class ImageMessagePlugin(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin{

    /**
     * Incoming and outgoing delegates are built the same way and differ only in isOutgoing.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<MutableList<Any>> {
        // A tap on a preview is sent to the presenter as a custom view command carrying the image
        // URI.
        return ImageMessageAdapterDelegate(
            textFormatter = textFormatter,
            autoShowMessageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            onTapPreviewListener = { uri ->
                presenter.onCustomViewCommand(OpenImageClicked(uri))
            },
            downloadImageListener = downloadFileListener,
            onPreviewNotFound = { id -> presenter.onPreviewFileNotFound(id) },
            isOutgoing = false
        )
    }

    /**
     * Matches the incoming delegate except that isOutgoing is true.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<MutableList<Any>> {
        return ImageMessageAdapterDelegate(
            textFormatter = textFormatter,
            autoShowMessageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            onTapPreviewListener = { uri ->
                presenter.onCustomViewCommand(OpenImageClicked(uri))
            },
            downloadImageListener = downloadFileListener,
            onPreviewNotFound = { id -> presenter.onPreviewFileNotFound(id) },
            isOutgoing = true
        )
    }

    /**
     * Carries only the image URI, and as a data class two commands with the same URI are equal.
     */
    data class OpenImageClicked(val imageUri: String)
}
