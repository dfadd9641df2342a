/*
 * Stamps each outgoing request that lacks an X-Client-Timestamp header with the current Unix time
 * in whole seconds. A header the caller has already set is left untouched, and the request goes
 * down the chain unchanged.
 */
package app.factories3

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response

/**
 * An interceptor that makes sure that all requests contain the current time.
 */
class TimestampInterceptor : Interceptor {

    override fun intercept(chain: Chain): Response {
        return chain.request().let { originalRequest ->
            when (X_CLIENT_TIMESTAMP_HEADER in originalRequest.headers.names()) {
                // Integer division drops the milliseconds, so a clock reading of 1234567 ms is
                // sent as "1234".
                false -> chain.proceed(
                    originalRequest.newBuilder()
                        .header(
                            X_CLIENT_TIMESTAMP_HEADER,
                            (System.currentTimeMillis() / 1000).toString(),
                        )
                        .build(),
                )
                else -> chain.proceed(originalRequest)
            }
        }
    }

    companion object {
        private const val X_CLIENT_TIMESTAMP_HEADER = "X-Client-Timestamp"
    }
}
