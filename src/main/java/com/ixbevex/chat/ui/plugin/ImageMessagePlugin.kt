/*
 * Supplies the conversation list with adapter delegates that render image messages, one for
 * incoming and one for outgoing messages. Both delegates share the given TextFormatter and send
 * their callbacks to the conversation presenter. Opening an image becomes an OpenImageClicked
 * custom command, and a missing preview file is reported to the presenter by message id.
 */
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
     * Incoming and outgoing delegates are built the same way and differ only in isOutcoming.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> {
        // The uri of a tapped image is wrapped in OpenImageClicked and passed to the presenter as
        // a custom view command. Action and download callbacks are handed through unchanged, and
        // the auto-show message id holder becomes the delegate's messageIdHolder.
        return ImageMessageAdapterDelegate(
            textFormatter = textFormatter,
            messageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            showImageListener = { uri ->
                presenter.onCustomViewCommand(OpenImageClicked(uri))
            },
            downloadFileListener = downloadFileListener,
            previewFileNotFoundListener = { id -> presenter.onPreviewFileNotFound(id) },
            isOutcoming = false
        )
    }

    /**
     * Matches the incoming delegate except that isOutcoming is true.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> {
        // Any change to the listeners here needs the same change in the incoming builder, because
        // the two are kept identical apart from isOutcoming.
        return ImageMessageAdapterDelegate(
            textFormatter = textFormatter,
            messageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            showImageListener = { uri ->
                presenter.onCustomViewCommand(OpenImageClicked(uri))
            },
            downloadFileListener = downloadFileListener,
            previewFileNotFoundListener = { id -> presenter.onPreviewFileNotFound(id) },
            isOutcoming = true
        )
    }

    /**
     * As a data class, two commands with the same imageUri compare equal; the presenter receives
     * it through onCustomViewCommand with the uri supplied by the delegate.
     */
    data class OpenImageClicked(val imageUri: String)
}
