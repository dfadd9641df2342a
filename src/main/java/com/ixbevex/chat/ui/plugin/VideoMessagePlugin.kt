/*
 * Supplies the conversation list with adapter delegates that render video messages, one for
 * incoming and one for outgoing. Both are the same VideoMessageAdapterDelegate and differ only in
 * isOutcoming. The shared TextFormatter goes to each delegate, and the caller's id holder, action
 * listener and download listener are passed through unchanged. A tap on a video is wrapped in
 * OpenVideoClicked and sent to the presenter as a custom view command. A missing preview file is
 * reported through the presenter's onPreviewFileNotFound.
 */
package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.adapter.conversation.VideoMessageAdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class VideoMessagePlugin(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin {

    /**
     * parentFragment and mvpDelegate are required by MessageDisplayPlugin, but the delegate built
     * here does not use them.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit,
    ): AdapterDelegate<List<Any>> = VideoMessageAdapterDelegate(
        textFormatter = textFormatter,
        messageIdHolder = autoShowMessageIdHolder,
        actionListener = actionListener,
        showVideoListener = { videoUri -> presenter.onCustomViewCommand(OpenVideoClicked(videoUri))},
        downloadFileListener = downloadFileListener,
        previewFileNotFoundListener = presenter::onPreviewFileNotFound,
        isOutcoming = false
    )

    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit,
    ): AdapterDelegate<List<Any>> = VideoMessageAdapterDelegate(
        textFormatter = textFormatter,
        messageIdHolder = autoShowMessageIdHolder,
        actionListener = actionListener,
        showVideoListener = { videoUri -> presenter.onCustomViewCommand(OpenVideoClicked(videoUri))},
        downloadFileListener = downloadFileListener,
        previewFileNotFoundListener = presenter::onPreviewFileNotFound,
        isOutcoming = true
    )

    /**
     * Carries the video URI to the presenter's custom view command; as a data class, two instances
     * with the same URI compare equal.
     */
    data class OpenVideoClicked(val videoUri: String)
}
