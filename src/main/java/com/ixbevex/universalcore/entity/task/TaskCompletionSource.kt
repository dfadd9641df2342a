/*
 * Creates a GMS completion source and wraps its task once in task, so all readers share that
 * wrapper. Results and exceptions set here complete that task.
 */
package com.ixbevex.universalcore.entity.task

import com.ixbevex.universalcore.entity.GmsTaskCompletionSource

class TaskCompletionSource<TResult> {

    val task: Task<TResult>
    private val gmsTaskCompletionSource: GmsTaskCompletionSource<TResult>

    init {
        val gmsTaskCompletionSource = GmsTaskCompletionSource<TResult>()
        task = Task(gmsTaskCompletionSource.task)
        this.gmsTaskCompletionSource = gmsTaskCompletionSource
    }

    /**
     * True once setResult or setException has completed the task.
     */
    val isFinished: Boolean get() = gmsTaskCompletionSource.task.isComplete

    fun setResult(result: TResult?) {
        gmsTaskCompletionSource.setResult(result)
    }

    fun setException(exception: Exception) {
        gmsTaskCompletionSource.setException(exception)
    }

}
