/*
 * Stamps every outgoing request with one fixed Basic Authorization header, computed once at
 * construction from the given user and password and reused on each call.
 */
package app.factories3

import auth.LoggingServiceCredentials
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/** Adds a Basic `Authorization` header built from the given credentials */
class BasicAuthInterceptor(
    credentials: LoggingServiceCredentials,
) : Interceptor {
    private val authorizationHeader = Credentials.basic(
        credentials.user,
        credentials.password,
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        // Removing before adding leaves exactly one Authorization header, replacing any set
        // earlier in the chain.
        val newRequest =
            chain.request().newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", authorizationHeader)
                .build()

        return chain.proceed(newRequest)
    }
}
