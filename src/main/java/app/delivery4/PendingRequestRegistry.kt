/*
 * Suspends a caller under a request code until complete is called with that code, then resumes it
 * with the given success flag. A second await under the same code replaces the stored
 * continuation.
 */
package app.delivery4

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PendingRequestRegistry {
    private val pendingRequests = mutableMapOf<String, Continuation<Boolean>>()

    suspend fun await(requestCode: String): Boolean = suspendCancellableCoroutine { continuation ->
        pendingRequests[requestCode] = continuation
    }

    fun complete(requestCode: String, success: Boolean) {
        pendingRequests.remove(requestCode)?.resume(success)
    }
}
