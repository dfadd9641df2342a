/*
 * Gets new auth tokens by sending the old refresh token to the authtoken endpoint, either through
 * an interceptor chain or through a direct OkHttpClient call. Both paths build the same request
 * and share one response handler, which parses the body into AuthTokens or throws.
 */
package com.ixbevex.coreimpl.model.utils

import com.ixbevex.core.model.data.token.TokenRefresher
import com.ixbevex.coredi.IxbevexApiUrl
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.squareup.moshi.Moshi

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TokenRefresherImpl @Inject constructor(
    @IxbevexApiUrl private val ixbevexApiUrl: String,
    moshi: Moshi
) : TokenRefresher {

    private val authTokensAdapter = moshi.adapter(AuthTokens::class.java)

    override fun requestNewAuthTokens(oldAuthTokens: AuthTokens, chain: Interceptor.Chain): AuthTokens {
        return requestNewAuthTokens { chain.proceed(createNewTokenRequest(oldAuthTokens)) }
    }

    override fun requestNewAuthTokens(oldAuthTokens: AuthTokens, okHttpClient: OkHttpClient): AuthTokens {
        return requestNewAuthTokens { okHttpClient.newCall(createNewTokenRequest(oldAuthTokens)).execute() }
    }

    /**
     * A refresh is worth trying only when tokens exist, the auth token has expired and the refresh
     * token is still valid.
     */
    override fun shouldUpdateAuthTokens(authTokens: AuthTokens?) =
        authTokens != null && authTokens.isAuthTokenExpired() && !authTokens.isRefreshTokenExpired()

    private fun requestNewAuthTokens(block: () -> Response): AuthTokens {
        // use closes the response on every path, including the two throws.
        return block().use { refreshTokenResponse ->
            val refreshTokenBody = refreshTokenResponse.body ?: throw RuntimeException("Refresh token body is null")

            if (refreshTokenResponse.isSuccessful) {
                authTokensAdapter.fromJson(refreshTokenBody.source())!!
            } else {
                // For an error status, the response body text becomes the exception message.
                throw RuntimeException(refreshTokenBody.string())
            }
        }
    }

    private fun createNewTokenRequest(oldAuthTokens: AuthTokens): Request {
        val route = oldAuthTokens.route

        val builder = Request.Builder()
            .url("$ixbevexApiUrl/user/v1/user/authtoken")
            .addHeader("Authorization", oldAuthTokens.refreshToken)

        // The X-Route header is added only when the old tokens carry a non-empty route.
        if (!route.isNullOrEmpty()) {
            builder.addHeader("X-Route", route)
        }

        return builder.build()
    }
}
