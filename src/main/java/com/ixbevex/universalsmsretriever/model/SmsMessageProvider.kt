/*
 * Holds at most one pending completion source for an incoming SMS message. getTask hands out its
 * task. setSmsMessage or setException completes the source and drops it, so the next getTask
 * starts fresh. With no pending source, a result or error passed in is discarded.
 */
package com.ixbevex.universalsmsretriever.model

import com.ixbevex.universalcore.entity.task.TaskCompletionSource
import com.ixbevex.universalsmsretriever.entity.sms.SmsMessage

internal object SmsMessageProvider {
    private var taskCompletionSource: TaskCompletionSource<SmsMessage>? = null

    fun setSmsMessage(smsMessage: SmsMessage) {
        taskCompletionSource?.setResult(smsMessage)
        clear()
    }

    fun setException(exception: Exception) {
        taskCompletionSource?.setException(exception)
        clear()
    }

    /**
     * A finished source is replaced, not reused, so callers asking before completion share one
     * task.
     */
    fun getTask() = (taskCompletionSource?.takeIf { !it.isFinished }
        ?: TaskCompletionSource<SmsMessage>().also { taskCompletionSource = it })
        .task

    private fun clear() {
        taskCompletionSource = null
    }
}
