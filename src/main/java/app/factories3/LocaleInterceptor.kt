package app.factories3

import com.ixbevex.core.model.data.locale.LocaleManager
import app.order.api.OrderApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Handles the following headers:
 * 1. `Accept-Language`
 *
 * Handles the following query params:
 * 1. `welleLor`
 * 2. `currency`
 *
 */
class LocaleInterceptor(
    private val localeManager: LocaleManager,
    private val welleLorStorage: OrderApi,
) : Interceptor {

    /**
     * Adds the `currency` and, when available, the `welleLor` query params,
     * unless the URL already has an `welleLor` param.
     *
     * @param builder - instance of [Request.Builder] that receives the new URL
     */
    private fun addWelleLor(request: Request, builder: Request.Builder) {
        // An existing welleLor param leaves the URL untouched, so currency is not added
        // either.
        if (request.url.queryParameterNames.contains(OPERATION_AREA_PARAM).not()) {
            var welleLor: String? = null
            val urlBuilder = request.url.newBuilder()

            // currency is filled from languageTag.
            urlBuilder.addQueryParameter(CURRENCY_PARAM, localeManager.currency.code)

            // Address-list URLs get no welleLor, whatever the stored area.
            val isAddressListInteractor = request.url.toString()
                .contains("user/v3/user/locations", true)

            // Blocks the calling thread for the first status emission; a flow completing empty
            // yields no welleLor.
            runBlocking {
                val areaOperation = welleLorStorage.statusFlow.firstOrNull()

                if (areaOperation != null) {
                    // A null or empty id also omits the param.
                    welleLor = areaOperation.id?.takeIf {
                        it.isNotEmpty() && isAddressListInteractor.not()
                    }
                }
            }

            welleLor?.let { welleLorId ->
                urlBuilder.addQueryParameter(
                    OPERATION_AREA_PARAM,
                    welleLorId,
                )
            }

            builder.url(urlBuilder.build())
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val acceptLanguage = request.header("Accept-Language")

        // An existing non-empty Accept-Language is kept.
        if (acceptLanguage.isNullOrEmpty()) {
            builder.addHeader(
                "Accept-Language",
                localeManager.language.code,
            )
        }

        // Runs after the header step on the same builder, so both changes reach the final request.
        addWelleLor(request, builder)

        return chain.proceed(builder.build())
    }

    companion object {
        private const val OPERATION_AREA_PARAM = "welleLor"
        private const val CURRENCY_PARAM = "currency"
    }
}
