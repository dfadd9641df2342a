/*
 * Sets the ty-distinct-id header on each request to the interactor's current value, read afresh on
 * every call.
 */
package app.factories3

import okhttp3.Interceptor
import okhttp3.Response
import app.analytics.distinct.DistinctIdInteractor

/** `ty-distinct-id` should always be taken from the [DistinctIdInteractor] */
class DistinctIdInterceptor(
    private val distinctIdInteractor: DistinctIdInteractor,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Removing before adding replaces any ty-distinct-id already present rather than sending
        // the header twice.
        val request =
            chain.request()
                .newBuilder()
                .removeHeader("ty-distinct-id")
                .addHeader("ty-distinct-id", distinctIdInteractor.distinctId)
                .build()

        return chain.proceed(request)
    }

    private companion object
}
