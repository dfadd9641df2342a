/*
 * Turns a support topic into a chatbot-flow request and sends it to the backend API, returning a
 * Completable for the call. The when expression picks a flow identifier and a matching payload
 * from the topic's ids. The private helper runs the call on the IO scheduler and delivers the
 * result on the main thread.
 */
package app.presenters

import app.api.BackendApi
import app.autosave.SupportTopic
import app.callbacks4.ProviderSet
import app.chatbot.ChatBotFlowStarter
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequestData
import io.reactivex.rxjava3.core.Completable

class ChatBotFlowLauncher(
    private val ixbeVexApi: BackendApi,
    private val schedulerProvider: ProviderSet
) : ChatBotFlowStarter {

    /**
     * Flow identifiers sent as the request's first argument, one for each topic branch.
     */
    private companion object {
        const val CUST_FAQ = "cust_faq"
        const val CUST_TRANSACTIONS_QUESTIONS = "cust_transactions_questions"
        const val INQUIRY_ABOUT_THE_RIDE = "inquiry_about_the_ride"
    }

    override fun start(trigger: SupportTopic): Completable {
        // There is no else branch, so a new SupportTopic subtype stops this from compiling until
        // it gets a branch.
        val request = when (trigger) {
            is SupportTopic.FaqTopic -> ChatBotFlowRequest(
                CUST_FAQ,
                ChatBotFlowRequestData.CustomFAQ(
                    topicId = trigger.topicId,
                    questionId = trigger.questionId
                )
            )

            is SupportTopic.TransactionsTopic -> ChatBotFlowRequest(
                CUST_TRANSACTIONS_QUESTIONS,
                ChatBotFlowRequestData.CustomTransactionsQuestions(trigger.transactionId)
            )

            is SupportTopic.TaxiOrderTopic -> ChatBotFlowRequest(
                INQUIRY_ABOUT_THE_RIDE,
                ChatBotFlowRequestData.InquiryAboutTheRide(trigger.orderId)
            )
        }
        return executeRequest(request)
    }

    /**
     * Subscribers get completion or error on the main thread.
     */
    private fun executeRequest(request: ChatBotFlowRequest): Completable =
        ixbeVexApi.startChatBot(request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
}
