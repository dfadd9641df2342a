/*
 * Supplies a display delegate for selector answer messages on the outgoing side only, and returns
 * null for incoming ones. One TextFormatter is held for the plugin's lifetime and shared by every
 * delegate it builds; each outgoing call creates a new SelectorAnswerMessageAdapterDelegate.
 */
package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.adapter.conversation.SelectorAnswerMessageAdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class SelectorAnswerPlugin(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin {

    /**
     * Returns null, so incoming messages get no selector answer delegate from this plugin.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>>? = null

    /**
     * Of the six arguments, only actionListener and downloadFileListener are passed on. The
     * fragment, MVP delegate, presenter and message id holder go unused, so this delegate cannot
     * send commands to the presenter.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> =
        SelectorAnswerMessageAdapterDelegate(
            textFormatter = textFormatter,
            actionListener = actionListener,
            downloadFileListener = downloadFileListener
        )
}
