package com.ixbevex.universalsmsretriever.entity.sms

/**
 * The full text of a received SMS, as the retriever delivered it.
 */
data class SmsMessage(
    val message: String
)
