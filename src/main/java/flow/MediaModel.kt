/*
 * Wraps a continuation that reports its own context but passes every result straight to the
 * delegate, and links to the delegate's frame in coroutine stack traces.
 */
package flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class MediaModel(
    private val delegate: Continuation<Any?>,
    override val context: CoroutineContext,
) : Continuation<Any?>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    /**
     * Null means this wrapper adds no stack trace element of its own.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
    override fun resumeWith(result: Result<Any?>) {
        delegate.resumeWith(result)
    }
}
