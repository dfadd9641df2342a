/*
 * Adds the checkout public key from CheckoutArgs as the Authorization header, but only to requests
 * that carry no Authorization header yet. Requests that already have one go through unchanged, so
 * a header set by the caller always wins.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors

import com.ixbevex.coreimpl.di.CheckoutArgs
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class CheckoutAuthorizationInterceptor @Inject constructor(
    private val checkoutArgs: CheckoutArgs
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return if (!originalRequest.headers.names().contains(HEADER_AUTHORIZATION)) {
            val newRequest = originalRequest.newBuilder()
                .addHeader(HEADER_AUTHORIZATION, checkoutArgs.checkoutPublicKey)
                .build()
            chain.proceed(newRequest)
        } else {
            chain.proceed(originalRequest)
        }
    }

    private companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
    }
}
