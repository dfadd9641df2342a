/*
 * Bridges Play services Tasks into coroutines. A task that is already complete returns or throws
 * at once without suspending. Otherwise the coroutine suspends and a completion listener,
 * registered with DirectExecutor, resumes it with the result, the task's exception or a
 * cancellation. awaitCancellable also cancels a CancellationTokenSource when the waiting coroutine
 * is cancelled.
 */
package app.tasks2

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the task completes and returns its result. A failed task rethrows its
 * exception and a cancelled task ends with [CancellationException].
 */
internal suspend fun <T> Task<T>.await(): T {
  if (this.isComplete) {
    // The exception is checked before isCanceled, and result is read only when both show success.
    val e = exception
    return if (e != null) {
      throw e
    }
    else if (isCanceled) {
      throw CancellationException("Task $this was cancelled normally.")
    }
    else {
      result
    }
  }
  return suspendCancellableCoroutine { cont ->
    addOnCompleteListener(DirectExecutor, { task ->
      val e = task.exception
      if (e == null) {
        if (task.isCanceled) {
          // A cancelled task cancels the coroutine, so the caller gets CancellationException, as
          // on the synchronous path.
          cont.cancel()
        }
        else {
          cont.resume(task.result)
        }
      }
      else {
        cont.resumeWithException(e)
      }
    })
  }
}
/**
 * Same as [await]; if the waiting coroutine is cancelled, the given
 * [cancellationTokenSource] is cancelled as well.
 */
internal suspend fun <T> Task<T>.awaitCancellable(
  cancellationTokenSource: CancellationTokenSource?
): T {
  if (this.isComplete) {
    val e = exception
    return if (e != null) {
      throw e
    }
    else if (isCanceled) {
      throw CancellationException("Task $this was cancelled normally.")
    }
    else {
      result
    }
  }
  return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
    addOnCompleteListener(DirectExecutor, { task ->
      val e = task.exception
      if (e == null) {
        if (task.isCanceled) {
          cont.cancel()
        }
        else {
          cont.resume(task.result)
        }
      }
      else {
        cont.resumeWithException(e)
      }
    })
    if (cancellationTokenSource != null) {
      // cont.cancel() above also runs this handler, so the token is cancelled when the task itself
      // ends cancelled as well as when the caller cancels.
      cont.invokeOnCancellation { cancellationTokenSource.cancel() }
    }
  }
}
