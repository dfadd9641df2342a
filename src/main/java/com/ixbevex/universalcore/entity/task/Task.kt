/*
 * Wraps a Google Play services task so that callers get this module's exception types instead of
 * the GMS ones. State queries and listener registrations go straight to the single wrapped GMS
 * task. Reading exception or calling getResult turns a GMS ApiException or ResolvableApiException
 * into its wrapper, and continueWith wraps every task it creates.
 */
package com.ixbevex.universalcore.entity.task

import com.ixbevex.universalcore.entity.GmsApiException
import com.ixbevex.universalcore.entity.GmsResolvableApiException
import com.ixbevex.universalcore.entity.GmsTask
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import kotlin.reflect.KClass

class Task<TResult> internal constructor(
    private val gmsTask: GmsTask<TResult>,
) {

    val isSuccessful: Boolean get() = gmsTask.isSuccessful

    val isComplete: Boolean get() = gmsTask.isComplete

    val isCanceled: Boolean get() = gmsTask.isCanceled

    val exception: Exception? get() = gmsTask.exception?.extractFromGmsException()

    val result: TResult get() = gmsTask.result

    /**
     * Asking for the wrapper ApiException class passes the GMS ApiException class, and any other
     * class passes Throwable. GMS API failures that escape are then rethrown as wrappers.
     */
    fun <E : Throwable> getResult(exception: KClass<E>): TResult = try {
        gmsTask.getResult(
            if (exception == com.ixbevex.universalcore.entity.exception.ApiException::class)
                GmsApiException::class.java else Throwable::class.java
        )
    } catch (e: GmsResolvableApiException) {
        throw ResolvableApiException(e)
    } catch (e: GmsApiException) {
        throw com.ixbevex.universalcore.entity.exception.ApiException(e)
    }

    private fun Exception.extractFromGmsException(): Exception = when(this) {
        is GmsResolvableApiException -> ResolvableApiException(this)
        is GmsApiException -> com.ixbevex.universalcore.entity.exception.ApiException(this)
        else -> this
    }

    fun addOnSuccessListener(successCallback: (TResult) -> Unit): Task<TResult> = apply {
        gmsTask.addOnSuccessListener { successCallback(it) }
    }

    fun addOnFailureListener(failureCallback: (Exception) -> Unit): Task<TResult> = apply {
        gmsTask.addOnFailureListener { failureCallback(it) }
    }

    fun addOnCanceledListener(cancelCallback: () -> Unit): Task<TResult> = apply {
        gmsTask.addOnCanceledListener { cancelCallback() }
    }

    fun addOnCompleteListener(completeCallback: (Task<TResult>) -> Unit): Task<TResult> = apply {
        // Listeners get this wrapper, not the GMS task, so reading the exception yields translated
        // types.
        gmsTask.addOnCompleteListener { completeCallback(this@Task) }
    }

    /**
     * Each continuation gets a new wrapper around the finished GMS task.
     */
    fun <TContinuationResult> continueWith(then: (Task<TResult>) -> TContinuationResult): Task<TContinuationResult> = Task(
        gmsTask.continueWith { then(Task(it)) }
    )

}
