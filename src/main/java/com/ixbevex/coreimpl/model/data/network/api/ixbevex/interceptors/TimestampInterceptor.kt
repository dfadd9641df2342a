/*
 * Stamps each request with an X-Client-Timestamp header holding the current Unix time in whole
 * seconds, unless the request already carries that header.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_TIMESTAMP = "X-Client-Timestamp"

class TimestampInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Integer division drops the milliseconds. For example, 12345999 ms becomes 12345.
        val timestamp = System.currentTimeMillis() / 1000
        return if (!originalRequest.headers.names().contains(HEADER_TIMESTAMP)) {
            val newRequest = originalRequest.newBuilder()
                .addHeader(HEADER_TIMESTAMP, "$timestamp")
                .build()
            chain.proceed(newRequest)
        } else {
            chain.proceed(originalRequest)
        }
    }

}
