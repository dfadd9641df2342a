/*
 * Sets the User-Agent header of every outgoing OkHttp request to the fixed string given, replacing
 * any earlier value.
 */
package app.chat.socket

import okhttp3.Response
import okhttp3.Interceptor

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain
        .proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build()
        )
}
