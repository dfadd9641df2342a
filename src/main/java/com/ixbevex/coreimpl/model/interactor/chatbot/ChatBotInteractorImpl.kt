/*
 * Turns a support conversation trigger into a chatbot flow request and sends it to the backend
 * API. triggerChatBotFlow picks a flow name and a payload for each kind of trigger, then passes
 * the request to startChatBotFlow. startChatBotFlow runs the call on the io scheduler and reports
 * completion or error on the result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.chatbot

import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequestData
import io.reactivex.Completable
import javax.inject.Inject

@ApplicationScope
internal class ChatBotInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider
) : ChatBotInteractor {

    override fun triggerChatBotFlow(trigger: SupportConversationTrigger): Completable {
        // Each branch pairs one flow name constant with its own payload type, so the two must
        // change together. FAQ triggers carry a topic id and a question id, and transaction
        // triggers carry a transaction id.
        return when (trigger) {
            is SupportConversationTrigger.Faq ->
                startChatBotFlow(
                    ChatBotFlowRequest(
                        FLOW_CUST_FAQ,
                        ChatBotFlowRequestData.CustomFAQ(
                            topicId = trigger.topicId,
                            questionId = trigger.questionId
                        )
                    )
                )

            is SupportConversationTrigger.Transactions ->
                startChatBotFlow(
                    ChatBotFlowRequest(
                        flow = FLOW_CUST_TRANSACTIONS_QUESTIONS,
                        data = ChatBotFlowRequestData.CustomTransactionsQuestions(trigger.transactionId)
                    )
                )
        }
    }

    /**
     * Both triggers share this path, so they get the same threading: the call is subscribed on io
     * and observed on result.
     */
    private fun startChatBotFlow(chatBotFlowRequest: ChatBotFlowRequest): Completable {
        return ixbeVexApi.startChatBotFlow(chatBotFlowRequest)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    private companion object {
        /**
         * These strings go into the request's flow field, one for each branch of
         * triggerChatBotFlow.
         */
        const val FLOW_CUST_FAQ = "cust_faq"
        const val FLOW_CUST_TRANSACTIONS_QUESTIONS = "cust_transactions_questions"
    }
}
