/*
 * Gets fresh AuthTokens from the user authtoken endpoint by sending the stored refresh token and
 * an optional route header. There are two ways to call it: through a caller's OkHttpClient wrapped
 * in Firebase Performance tracing, or through an interceptor chain. Both use buildRequest and
 * handle the response the same way: a null body or a failing z() check throws IOException, and
 * otherwise the body is parsed by the Moshi adapter. needsRefresh decides when a refresh is worth
 * trying.
 */
package app.di

import app.auth2.AuthTokens
import com.ixbevex.core.model.data.token.TokenRefresher
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException

class AuthTokenRefresher(
    ixbevexApiUrl: String,
    moshi: Moshi,
) : TokenRefresher {
    private val apiUrl: String = ixbevexApiUrl
    private val tokenAdapter: JsonAdapter<AuthTokens> = moshi.adapter(AuthTokens::class.java)

    private fun buildRequest(refreshToken: String, route: String?): Request {
        val requestBuilder = Request.Builder()
            .l("$apiUrl/user/v1/user/authtoken")
            .a("Authorization", refreshToken)
        // A null or empty route leaves the X-Route header out entirely.
        if (!route.isNullOrEmpty()) {
            requestBuilder.a("X-Route", route)
        }
        return requestBuilder.b()
    }

    override fun refreshWithClient(okHttpClient: OkHttpClient, refreshToken: String, route: String?): AuthTokens {
        val request = buildRequest(refreshToken, route)
        // use closes the response on return and on every thrown IOException.
        FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use { response ->
            val body =  response.a() ?: throw IOException("Refresh token body is null")
            if (!response.z()) {
                throw IOException(body.o())
            }
            return tokenAdapter.fromJson(body.m())!!
        }
    }

    /**
     * Auth token expired and refresh token still valid gives true; both expired gives false, as
     * does null.
     */
    override fun needsRefresh(authTokens: AuthTokens?): Boolean =
        authTokens?.let { it.isAuthTokenExpired() && !it.isRefreshTokenExpired() } ?: false

    override fun authenticate(
        oldAuthTokens: AuthTokens,
        chain: Interceptor.Chain
    ): AuthTokens {
        // The route comes from the old tokens, so the refresh goes to the same route.
        val request = buildRequest(oldAuthTokens.refreshToken, oldAuthTokens.route)
        // proceed sends the refresh down the current chain, not through a separate client.
        chain.proceed(request).use { response ->
            val body =  response.a() ?:  throw IOException("Refresh token body is null")
            if (!response.z()) {
                throw IOException(body.o())
            }
            return tokenAdapter.fromJson(body.m())!!
        }
    }
}
