/*
 * Presents a wrapped Task through the app's AppTask interface. Calls are forwarded to that task,
 * and the listener methods return the same adapter for chaining. Library ApiException and
 * ResolvableApiException failures become the app's own wrappers whenever an exception is read or a
 * result is fetched.
 */
package app.weldarel

import com.ixbevex.servicescore.entity.exception.HuaweiApiException
import com.ixbevex.servicescore.entity.exception.HuaweiResolvableApiException
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.google.android.gms.tasks.Task
import kotlin.reflect.KClass

internal class WeldaRelAdapter(
    private val task: Task<*>
) : AppTask {

    override fun getException(): Exception? =
        task.exception?.let { wrapException(it) }

    override val isSuccessful: Boolean
        get() = task.isSuccessful

    override fun addOnSuccessListener(successCallback: (result: Any?) -> Unit): AppTask {
        task.addOnSuccessListener { successCallback(it) }
        return this
    }

    override fun addOnCompleteListener(completeCallback: (task: AppTask) -> Unit): AppTask {
        // The callback receives this adapter rather than the raw task, so it sees wrapped
        // exceptions through getException.
        task.addOnCompleteListener { completeCallback(this) }
        return this
    }

    override fun addOnFailureListener(failureCallback: (e: Exception) -> Unit): AppTask {
        task.addOnFailureListener { failureCallback(it) }
        return this
    }

    override fun <T : Any> getResult(exception: KClass<T>): T? {
        try {
            @Suppress("UNCHECKED_CAST")
            val cls = when (exception) {
                // Only a request for the app's ApiException maps to the library ApiException
                // class; any other requested type falls back to Throwable.
                com.ixbevex.servicescore.entity.exception.ApiException::class ->
                    ApiException::class.java as Class<out Throwable>
                else -> Throwable::class.java
            }
            // A failure of the requested class is thrown here and caught below; the resolvable
            // case is tested first so it gets its own wrapper.
            return task.getResult(cls) as? T
        } catch (e: ResolvableApiException) {
            throw HuaweiResolvableApiException(e)
        } catch (e: ApiException) {
            throw HuaweiApiException(e)
        } catch (e: RuntimeException) {
            // The API exception may be wrapped one or two levels deep.
            val cause = e.cause?.cause ?: e.cause
            when (cause) {
                is ResolvableApiException -> throw HuaweiResolvableApiException(cause)
                is ApiException -> throw HuaweiApiException(cause)
                else -> throw e
            }
        }
    }

    /**
     * The new task's result is whatever then returns, and then sees the finished task through a
     * fresh adapter.
     */
    fun continueWith(then: (task: AppTask) -> Any?): AppTask {
        val newTask = task.continueWith { applyThen(then, it) }
        return WeldaRelAdapter(newTask)
    }

    private fun wrapException(e: Exception): Exception {
        return when (e) {
            is ResolvableApiException -> HuaweiResolvableApiException(e)
            is ApiException -> HuaweiApiException(e)
            else -> e
        }
    }

    private fun applyThen(then: (task: AppTask) -> Any?, t: Task<*>): Any? {
        return then(WeldaRelAdapter(t))
    }
}
