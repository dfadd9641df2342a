/*
 * Copies the route stored with the session's auth tokens into an X-Route header, replacing any
 * existing value.
 */
package app.factories3

import okhttp3.Interceptor
import okhttp3.Response
import session.SessionStorage

/**
 * Handles the following headers:
 * 1. `X-Route`
 */
class RoutingInterceptor(
    private val sessionStorage: SessionStorage,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val route = sessionStorage.authTokens?.route
        val newRequest = chain.request()
        // With no stored tokens, a null route or an empty route, the request is forwarded
        // untouched.
        val request = if (!route.isNullOrEmpty()) {
            newRequest
                .newBuilder()
                .removeHeader("X-Route")
                .addHeader("X-Route", route)
                .build()
        } else {
            newRequest
        }

        return chain.proceed(request)
    }
}
