/*
 * Unchecked error for when the SMS retriever cannot be started; the message is optional.
 */
package com.ixbevex.servicessmsretriever.entity.exception

class FailedToStartSmsRetrieverException(message: String? = null) : RuntimeException(message)
