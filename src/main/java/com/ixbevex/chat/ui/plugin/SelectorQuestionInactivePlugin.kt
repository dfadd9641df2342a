/*
 * Supplies a display delegate for inactive selector questions on the incoming side only, the
 * reverse of the answer plugin's outgoing-only setup. Each incoming call builds a new
 * SelectorQuestionInactiveAdapterDelegate from the shared TextFormatter and the caller's action
 * and download listeners.
 */
package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.adapter.conversation.SelectorQuestionInactiveAdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class SelectorQuestionInactivePlugin(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin {

    /**
     * No presenter is wired in here, unlike the active question plugin. This delegate can
     * therefore report message actions and file downloads, but it cannot emit a
     * SendSelectedAnswers command.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> = SelectorQuestionInactiveAdapterDelegate(
        textFormatter = textFormatter,
        actionListener = actionListener,
        downloadFileListener = downloadFileListener
    )

    /**
     * Returns null for every call, so this plugin supplies no inactive question delegate on the
     * outgoing side.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>>? = null
}
