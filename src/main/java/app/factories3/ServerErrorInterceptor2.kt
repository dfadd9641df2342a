package app.factories3

import app.network.errors.ServerErrorMapper
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response

internal class ServerErrorInterceptor2(private val serverErrorFactory: ServerErrorMapper) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Every later interceptor and the network already ran; only the final response is checked
        // here.
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful) {
            Timber.d("Received non-2xx response code ${response.code}")
            // The mapped error is thrown, so callers never receive a non-2xx response; the
            // response is closed first, so its connection goes back to the pool.
            throw response.use { serverErrorFactory.mapResponse(it) }
        }

        return response
    }
}
