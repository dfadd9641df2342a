/*
 * Adds a ty-ref-name header when the routing manager reports a non-blank ref name, and otherwise
 * forwards the request unchanged.
 */
package app.factories3

import app.suspend.RoutingManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class RefNameInterceptor(private val routingManager: RoutingManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // runBlocking holds the calling thread until getRefName returns; a blank name becomes null
        // and adds no header.
        val refName = runBlocking {
            routingManager.getRefName().takeIf { it.isNotBlank() }
        }

        refName?.let {
            request = request.newBuilder()
                .addHeader("ty-ref-name", it)
                .build()
        }

        return chain.proceed(request)
    }
}
