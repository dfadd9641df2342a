package app.factories3

import app.auth2.AuthTokens
import okhttp3.Interceptor
import okhttp3.Response
import session.SessionStorage
import java.util.concurrent.locks.ReentrantLock
import com.ixbevex.core.model.data.token.TokenRefresher

/**
 * Provides you with the auth tokens you require, keeping them up to date along the way
 *
 */
class AuthTokenInterceptor(
    private val tokenRefresher: TokenRefresher,
    private val sessionStorage: SessionStorage,
) : Interceptor {
    /**
     * Serializes reads and refreshes so concurrent requests don't each refresh the same expired
     * token.
     */
    private val tokenLock = ReentrantLock()

    /**
     * Obtains latest auth tokens from the session storage, refreshing and saving them when needed
     */
    private fun getOrRefreshToken(chain: Interceptor.Chain): AuthTokens? {
        // Interruptible, so a cancelled call waiting on another thread's refresh can give up.
        tokenLock.lockInterruptibly()

        return try {
            var tokens: AuthTokens? = sessionStorage.authTokens
            if (tokenRefresher.shouldRefresh(tokens)) {
                // Assumes shouldRefresh returns true only for non-null tokens; the `!!` throws
                // otherwise.
                tokens = tokenRefresher.refresh(tokens!!, chain)
                // Saved before the lock is released, so the next waiter reads the refreshed
                // tokens.
                sessionStorage.saveAuthTokens(tokens).commit()
            }
            tokens
        } finally {
            tokenLock.unlock()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain
            .request()
            .also { request ->
                // the auth token endpoint is passed through unchanged
                if (request.url.encodedPath.removePrefix("/") == "user/v1/user/authtoken") return chain.proceed(
                    request,
                )
            }
            .let { request ->
                getOrRefreshToken(chain)
                    // Replace any existing `Authorization` header with the current token
                    ?.authToken
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // Null tokens or an empty token leave the request unchanged.
                        request
                            .newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", it)
                            .build()
                    }
                    ?: request
            }
            .let(chain::proceed)
}
