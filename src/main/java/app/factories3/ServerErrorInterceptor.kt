/*
 * Wraps another interceptor so that a ServerError it throws is rethrown as a
 * ServerErrorAdapterIOException, while its responses and any other exceptions pass through.
 */
package app.factories3

import com.ixbevex.core.okhttp.impl.servererror.ServerErrorAdapterIOException
import com.ixbevex.coreentity.entity.exception.ServerError
import okhttp3.Interceptor

/** Rethrows a [ServerError] raised by the delegate as a [ServerErrorAdapterIOException] */
class ServerErrorInterceptor private constructor(
    private val delegate: Interceptor,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain) = try {
        delegate.intercept(chain)
    } catch (ctx: ServerError) {
        throw ServerErrorAdapterIOException(ctx)
    }

    companion object {
        /**
         * Because the constructor is private, this extension is the only way to build one, for
         * example someInterceptor.wrap().
         */
        fun Interceptor.wrap(): Interceptor = ServerErrorInterceptor(this)
    }
}
