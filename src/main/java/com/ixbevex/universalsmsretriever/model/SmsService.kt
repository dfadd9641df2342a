/*
 * smsRetriever builds a new retriever from the current context on every read, while getSmsMessage
 * returns the task shared through SmsMessageProvider.
 */
package com.ixbevex.universalsmsretriever.model

import com.ixbevex.universalsmsretriever.utils.ContextProvider
import com.ixbevex.universalsmsretriever.utils.LibraryFactory

class SmsService(private val contextProvider: ContextProvider) {

	val smsRetriever get() = LibraryFactory.createSmsRetriever(contextProvider)

	fun getSmsMessage() = SmsMessageProvider.getTask()
}
