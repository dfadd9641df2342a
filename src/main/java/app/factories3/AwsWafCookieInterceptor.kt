package app.factories3

import app.init.ContextInitializer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that obtains an AWS WAF token and adds it to the `Cookie` header.  If a `Cookie`
 * header already exists, the `aws-waf-token` will be appended to it.
 *
 * @param awsWafSdkWrapper An instance of [ContextInitializer] used to obtain the AWS WAF token.
 */
class AwsWafCookieInterceptor(
    private val awsWafSdkWrapper: ContextInitializer,
) : Interceptor {
    /**
     * Fetches the AWS WAF token from the SDK.
     *
     * @return The AWS WAF token, or null if it could not be obtained.
     */
    private fun fetchWafToken() = runBlocking { awsWafSdkWrapper.getToken() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // Blocks the OkHttp thread until the SDK returns; a null token sends the request
        // unchanged.
        val wafToken = fetchWafToken()
        if (wafToken != null) {
            val combinedWafCookie =
                buildString {
                    val existingCookies = request.header("Cookie")
                    if (!existingCookies.isNullOrBlank()) {
                        append(existingCookies)
                        // Example: "a=1" becomes "a=1; aws-waf-token=T"; "a=1;" becomes "a=1;
                        // aws-waf-token=T". The trim check keeps a trailing ";" from being
                        // doubled.
                        if (!existingCookies.trim().endsWith(";")) {
                            append(";")
                        }
                        append(" ")
                    }
                    append("aws-waf-token=$wafToken")
                }

            val modifiedRequest: Request =
                request.newBuilder()
                    .header("Cookie", combinedWafCookie)
                    .build()

            return chain.proceed(modifiedRequest)
        }

        return chain.proceed(request)
    }
}
