/*
 * Wraps a Retrofit call so that callers see the throwable carried inside
 * ServerErrorAdapterIOException rather than the adapter exception itself. execute rethrows the
 * wrapped throwable. Asynchronous failures reach the callback with the same unwrapping. Every
 * other operation forwards to the delegate. Callbacks receive this wrapper instead of the inner
 * call, so the Call passed back is the one the caller holds.
 */
package app.network.errors

import com.ixbevex.core.okhttp.impl.servererror.ServerErrorAdapterIOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ServerErrorAwareCall(private val delegate: Call<Any?>) : Call<Any?> {
    /**
     * Clones the delegate and wraps the clone, so the copy keeps the unwrapping behavior.
     */
    public override fun clone(): Call<Any?> =
        ServerErrorAwareCall(delegate.clone())

    public override fun enqueue(callback: Callback<Any?>) =
        delegate.enqueue(CallbackDelegate(callback, this))

    public override fun request(): Request =
        delegate.request()

    public override fun cancel(): Unit =
        delegate.cancel()

    public override fun execute(): Response<Any?> = try {
        delegate.execute()
    } catch (ioException: ServerErrorAdapterIOException) {
        throw ioException.wrapped
    }

    public override fun isCanceled(): Boolean =
        delegate.isCanceled

    public override fun isExecuted(): Boolean =
        delegate.isExecuted

    public override fun timeout(): Timeout =
        delegate.timeout()

    private class CallbackDelegate(
        private val callback: Callback<Any?>,
        private val wrappedCall: ServerErrorAwareCall,
    ) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) =
            callback.onFailure(
                wrappedCall,
                if (t is ServerErrorAdapterIOException) {
                    t.wrapped
                } else {
                    t
                },
            )

        // Responses pass through unchanged, including those with unsuccessful HTTP codes.
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) =
            callback.onResponse(wrappedCall, response)
    }
}
