/*
 * Turns unsuccessful responses into exceptions: successful responses pass through as they are, and
 * any other body is parsed as a checkout error whose mapped throwable is thrown.
 */
package app.factories3

import com.ixbevex.core.okhttp.impl.response.CheckoutErrorResponse
import com.ixbevex.coreentity.entity.exception.ServerError
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CheckoutErrorInterceptor(moshi: Moshi) : Interceptor {

    private val adapter = moshi.adapter(CheckoutErrorResponse::class.java).nonNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response

        // A missing body, unparseable JSON or a JSON null all end here; runCatching swallows the
        // parse failure and an IOException with a generic ServerError is thrown instead.
        val parsed = response.body?.runCatching { adapter.fromJson(string()) }?.getOrNull()
            ?: throw IOException(ServerError.Common("server.technical.difficulties"))

        throw parsed.toThrowable()
    }
}
