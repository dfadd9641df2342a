/*
 * Converts every unsuccessful response into a thrown ServerError. ServerErrorResponseJsonAdapter
 * parses the body into a ServerErrorResponse, and proceedResponse maps its errorInfo variant to a
 * matching ServerError subtype, keeping the response code string as the type. A 404 on the
 * operation-area lookup path becomes a fixed not-found error without reading the body. Successful
 * responses pass through untouched.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors

import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.json.ServerErrorResponseJsonAdapter
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerErrorInfoResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerErrorResponse
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

internal class ServerErrorInterceptor @Inject constructor(moshi: Moshi) : Interceptor {

    private val adapter = ServerErrorResponseJsonAdapter(moshi)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)
        if (response.isSuccessful) return response
        // This uses the request attached to the response, which can differ from originalRequest,
        // for example after a redirect. The leading slash is stripped so the path matches the bare
        // string below.
        val originalRequestUrlEncodedPath = response.request.url.encodedPath.removePrefix("/")
        val operationAreasFindPath = "catalog/v2/operationAreas/find"
        // Only this path combined with HTTP 404 takes this branch. For example, a 500 on the same
        // path, or a 404 on another path, is parsed from the body instead.
        val errorResponse = if (originalRequestUrlEncodedPath == operationAreasFindPath && response.code == HttpURLConnection.HTTP_NOT_FOUND) {
            ServerErrorResponse(
                code = "operation.area.not.found",
                errorInfo = null
            )
        } else {
            // Any parse exception becomes null, which proceedResponse turns into the generic
            // technical-difficulties error.
            response.body?.let { runCatching { adapter.fromJson(it.source()) }.getOrNull() }
        }
        // The response is closed before throwing because it is never returned, so its body would
        // otherwise stay open.
        response.close()
        throw proceedResponse(errorResponse)
    }

    /**
     * A null errorInfo, or any variant not listed below, falls through to ServerError.Common,
     * which carries only the code string.
     */
    private fun proceedResponse(response: ServerErrorResponse?): ServerError {
        if (response == null) return ServerError.Common("server.technical.difficulties")
        return when (val errorInfo = response.errorInfo) {
            is ServerErrorInfoResponse.MinBasketCost -> {
                ServerError.MinBasketCost(
                    type = response.code,
                    minBasketCost = errorInfo.minBasketCost,
                    costToReachMinBasket = errorInfo.costToReachMinBasket
                )
            }
            is ServerErrorInfoResponse.OrderPaymentDebtFailed -> ServerError.OrderPaymentDebtFailed(
                type = response.code,
                debtId = errorInfo.orderId
            )
            is ServerErrorInfoResponse.OrderPaymentDebtInProgress -> ServerError.OrderPaymentDebtInProgress(
                type = response.code,
                debtId = errorInfo.orderId
            )
            else -> ServerError.Common(response.code)
        }
    }

}
