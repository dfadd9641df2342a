/*
 * Renders active selector questions in incoming messages and turns the user's chosen answers into
 * a presenter command. Each incoming call builds a SelectorQuestionMessageAdapterDelegate. Its
 * send callback wraps the chosen AnswerOption list in SendSelectedAnswers and hands it to
 * presenter.onCustomViewCommand. The outgoing side returns null.
 */
package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.ixbevex.chat.ui.adapter.conversation.SelectorQuestionMessageAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class SelectorQuestionPlugin : MessageDisplayPlugin {

    /**
     * The lambda captures the presenter passed to this call, so answers go to that presenter.
     * Neither actionListener nor a text formatter is given to this delegate; only the answer
     * callback and downloadFileListener are.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> = SelectorQuestionMessageAdapterDelegate(
        onSendSelectedAnswersListener = { answers: List<AnswerOption> ->
            presenter.onCustomViewCommand(SendSelectedAnswers(answers))
        },
        downloadFileListener = downloadFileListener
    )

    /**
     * Returns null, so this plugin supplies no active question delegate for the outgoing side.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>>? = null

    // Сигнал от виджета, что юзер выбрал ответы
    data class SendSelectedAnswers(val answers: List<AnswerOption>)
}
