/*
 * Copies the route value from the stored auth tokens into an X-Route header, replacing any
 * existing one. When there are no tokens or the route is empty, the request goes out unchanged. It
 * reads the session directly and never refreshes tokens, so it sends whatever route is stored at
 * the moment of the call.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors

import com.ixbevex.corestorage.model.session.SessionStorage
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class RouteInterceptor @Inject constructor(
    private val sessionStorage: SessionStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authTokens = sessionStorage.getAuthTokensValue()
        val route = authTokens?.route
        val originalRequest = chain.request()
        return if (route.isNullOrEmpty()) {
            chain.proceed(originalRequest)
        } else {
            val newRequest = originalRequest.newBuilder()
                .removeHeader("X-Route")
                .addHeader("X-Route", route)
                .build()
            chain.proceed(newRequest)
        }
    }
}
