/*
 * Supplies a conversation-list adapter delegate for missing-items answer messages on the outgoing
 * side only, while the incoming hook yields null. Each outgoing call builds a fresh delegate from
 * the shared localizator plus the autoShowMessageIdHolder and the action and file-download
 * callbacks it is given. The fragment, MVP delegate and presenter arguments go unused.
 */
package com.ixbevex.chat.ui.conversation

import androidx.fragment.app.Fragment

import chatsdk.entity.MessagePart

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.conversation.delegate.MissingItemsAnswerMessageAdapterDelegate
import com.ixbevex.coreui.ui.UiLocalizator

import moxy.MvpDelegate

class MissingItemsAnswerPlugin(
    private val uiLocalizator: UiLocalizator,
) : MessageDisplayPlugin {
    /**
     * Always yields null, so this plugin offers no delegate for incoming messages.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ) = null

    /**
     * autoShowMessageIdHolder is handed on under the name messageIdHolder, and a new delegate
     * instance is constructed on every call.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ) = MissingItemsAnswerMessageAdapterDelegate(
        uiLocalizator = uiLocalizator,
        messageIdHolder = autoShowMessageIdHolder,
        actionListener = actionListener,
        downloadFileListener = downloadFileListener
    )

}
