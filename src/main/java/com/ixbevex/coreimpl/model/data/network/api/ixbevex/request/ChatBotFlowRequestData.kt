/*
 * Payload variants for a chatbot flow request; the sealed interface limits data to the three
 * classes declared here, each with its own required JSON keys.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface ChatBotFlowRequestData {

    @JsonClass(generateAdapter = true)
    data class InquiryAboutTheRide(
        @Json(name = "orderId") val orderId: String
    ) : ChatBotFlowRequestData


    /**
     * Both properties are renamed to the snake-case keys faq_topic_id and faq_question_id.
     */
    @JsonClass(generateAdapter = true)
    data class CustomFAQ(
        @Json(name = "faq_topic_id") val topicId: String,
        @Json(name = "faq_question_id") val questionId: String
    ) : ChatBotFlowRequestData


    @JsonClass(generateAdapter = true)
    data class CustomTransactionsQuestions(
        @Json(name = "transactionId") val transactionId: String
    ) : ChatBotFlowRequestData
}
