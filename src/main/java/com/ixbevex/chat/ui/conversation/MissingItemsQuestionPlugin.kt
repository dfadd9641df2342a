/*
 * Supplies an adapter delegate for missing-items question messages on the incoming side only, and
 * returns null for the outgoing side. The delegate's click callback feeds the presenter. Each
 * click is wrapped in an AddMissingItemsClicked carrying the order id the delegate reports, then
 * passed to onCustomViewCommand. The presenter is the only argument besides the action listener
 * that reaches the delegate.
 */
package com.ixbevex.chat.ui.conversation

import androidx.fragment.app.Fragment

import chatsdk.entity.MessagePart

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.conversation.delegate.MissingItemsQuestionMessageAdapterDelegate
import com.ixbevex.coreui.ui.UiLocalizator

import moxy.MvpDelegate

class MissingItemsQuestionPlugin(
    private val uiLocalizator: UiLocalizator,
) : MessageDisplayPlugin {
    /**
     * Always null, so question messages get no outgoing delegate from this plugin.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ) = null

    /**
     * Only the localizator, the action listener and a click lambda are passed on. The autoShow
     * holder and the download listener are dropped here.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ) = MissingItemsQuestionMessageAdapterDelegate(
        uiLocalizator = uiLocalizator,
        actionListener = actionListener,
        clickListener = {
            presenter.onCustomViewCommand(
                AddMissingItemsClicked(orderId = it)
            )
        }
    )
    /**
     * Payload sent through presenter.onCustomViewCommand. orderId is the string the delegate hands
     * to clickListener.
     */
    data class AddMissingItemsClicked(val orderId: String)

}
