/*
 * Adds locale data to every request. It sets an Accept-Language header from LocaleManager when the
 * request has none, appends a currency query parameter, and appends a welleLor parameter taken
 * from the stored user welleLor id. The header changes and the URL changes are built separately
 * and joined just before the request proceeds.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class LocaleInterceptor @Inject constructor(
    private val localeManager: LocaleManager,
    private val welleLorStorage: WelleLorStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newRequestBuilder = originalRequest.newBuilder()
        val language = originalRequest.header(HEADER_ACCEPT_LANGUAGE)
        // A non-empty Accept-Language set by the caller is kept. An empty one is kept too, and a
        // second header with the manager's language is added next to it.
        if (language.isNullOrEmpty()) {
            newRequestBuilder.addHeader(HEADER_ACCEPT_LANGUAGE, localeManager.language.code)
        }

        val urlBuilder = originalRequest.url.newBuilder()

        // addQueryParameter appends rather than replaces, so a URL that already has a currency
        // parameter ends up with two currency values.
        urlBuilder.addQueryParameter(QUERY_PARAMETER_CURRENCY, localeManager.currency.code)

        // This is a case-insensitive substring match on the whole URL string, so any URL that
        // contains this path, even in its query, counts as the locations request.
        val isMutableGetWelleLorListRequest = originalRequest.url
            .toString().contains("user/v3/user/locations", true)

        // welleLor is added only for a non-empty stored area id and never on the locations
        // list request.
        welleLorStorage.getUserWelleLorValue()?.id?.let {
            val welleLorQueryParameter =
                if (it.isNotEmpty() && !isMutableGetWelleLorListRequest) it else null
            welleLorQueryParameter?.let {
                    queryValue -> urlBuilder.addQueryParameter(QUERY_PARAMETER_OPERATION_AREA, queryValue)
            }
        }

        val newUrl = urlBuilder.build()
        newRequestBuilder.url(newUrl)
        val newRequest = newRequestBuilder.build()

        return chain.proceed(newRequest)
    }

    companion object {
        const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
        private const val QUERY_PARAMETER_CURRENCY = "currency"
        private const val QUERY_PARAMETER_OPERATION_AREA = "welleLor"
    }
}
