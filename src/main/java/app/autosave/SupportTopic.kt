/*
 * Serializable support topics, each holding the ids that pick out a taxi order, an FAQ question or
 * a transaction.
 */
package app.autosave

import java.io.Serializable

sealed class SupportTopic : Serializable {
    data class TaxiOrder(val orderId: String) : SupportTopic()
    data class Faq(val topicId: String, val questionId: String) : SupportTopic()
    data class Transactions(val transactionId: String) : SupportTopic()
}
