/*
 * Supplies the conversation widget with a view delegate for damaged-items question messages on the
 * incoming side only, while the outgoing getter returns null. The delegate receives just the
 * localizator and the action listener. Its trailing lambda wraps the clicked DamagedItemsContent
 * in AddDamagedClicked and passes it to the presenter as a custom view command. The other
 * arguments of the getter are accepted to satisfy the plugin interface.
 */
package com.ixbevex.chat.ui.conversation

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.entity.damaged.DamagedItemsContent
import com.ixbevex.chat.ui.conversation.delegate.DamagedItemsQuestionMessageAdapterDelegate
import com.ixbevex.coreui.ui.UiLocalizator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class DamagedItemsQuestionPlugin(
    private val uiLocalizator: UiLocalizator
) : MessageDisplayPlugin {

    /**
     * Carries the question's content object unchanged to the presenter, so whoever handles the
     * command sees which damaged-items request was tapped.
     */
    data class AddDamagedClicked(val damagedItemsContent: DamagedItemsContent)

    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (messageId: Long, action: MessageAction) -> Unit,
        downloadFileListener: (messageId: Long, messagePart: MessagePart) -> Unit
    ): AdapterDelegate<List<Any>>? =
        DamagedItemsQuestionMessageAdapterDelegate(
            uiLocalizator,
            actionListener
        ) { damagedItemsContent: DamagedItemsContent ->
            presenter.onCustomViewCommand(AddDamagedClicked(damagedItemsContent))
        }

    /**
     * Returns null, so this plugin contributes nothing for outgoing messages.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (messageId: Long, action: MessageAction) -> Unit,
        downloadFileListener: (messageId: Long, messagePart: MessagePart) -> Unit
    ): AdapterDelegate<List<Any>>? = null
}
