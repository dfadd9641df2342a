/*
 * Puts the stored auth token into the Authorization header of outgoing OkHttp requests. Before
 * that, it asks TokenRefresher whether the tokens need an update and, if so, refreshes and saves
 * them. Requests to the token refresh path pass through unchanged and never reach the refresh
 * logic.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors

import com.ixbevex.core.model.data.token.TokenRefresher
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.corestorage.model.session.SessionStorage
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor @Inject constructor(
    private val tokenRefresher: TokenRefresher,
    private val sessionStorage: SessionStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestUrlEncodedPath = originalRequest.url.encodedPath.removePrefix("/")
        val authTokensRefreshPath = "user/v1/user/authtoken"
        return if (requestUrlEncodedPath == authTokensRefreshPath) {
            chain.proceed(originalRequest)
        } else {
            val authTokens = getAuthTokens(chain)
            val authToken = authTokens?.authToken
            // Missing tokens or an empty token leave the request exactly as the caller built it.
            if (authToken.isNullOrEmpty()) {
                chain.proceed(originalRequest)
            } else {
                // The old header is removed before the new one is added, so the request carries
                // exactly one Authorization header even if the caller already set one.
                val newRequest = originalRequest
                    .newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", authToken)
                    .build()
                chain.proceed(newRequest)
            }
        }
    }

    /**
     * Synchronized so that concurrent requests read, refresh and save tokens one at a time. A
     * caller that waits here reads the tokens the previous caller saved, so a second refresh
     * happens only if shouldUpdateAuthTokens still asks for one.
     */
    @Synchronized
    private fun getAuthTokens(chain: Interceptor.Chain): AuthTokens? {
        var authTokens = sessionStorage.getAuthTokensValue()
        if (tokenRefresher.shouldUpdateAuthTokens(authTokens)) {
            // The !! relies on shouldUpdateAuthTokens returning true only for non-null tokens.
            // blockingAwait makes the save finish before the new tokens are returned.
            authTokens = tokenRefresher.requestNewAuthTokens(authTokens!!, chain)
            sessionStorage.setAuthTokens(authTokens).blockingAwait()
        }
        return authTokens
    }
}
