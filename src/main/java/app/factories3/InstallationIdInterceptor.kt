/*
 * Adds a ty-installation-id header to every request, replacing any existing one; the id is fetched
 * on first use and cached for the interceptor's lifetime.
 */
package app.factories3

import okhttp3.Interceptor
import okhttp3.Response
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor

class InstallationIdInterceptor(
    installationIdInteractor: InstallationIdInteractor,
) : Interceptor {
    /**
     * The first request blocks its thread on blockingGet, and a null result makes the !! throw
     * NullPointerException.
     */
    private val installationIdLazy = lazy {
        installationIdInteractor.installationId
            .blockingGet()!!
    }

    private val installationId: String by installationIdLazy

    override fun intercept(chain: Interceptor.Chain): Response {
        val request =
            chain.request()
                .newBuilder()
                .removeHeader("ty-installation-id")
                .addHeader("ty-installation-id", installationId)
                .build()

        return chain.proceed(request)
    }

    private companion object
}
