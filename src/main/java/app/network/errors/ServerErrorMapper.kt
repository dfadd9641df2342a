/*
 * Turns an HTTP error response into a ServerError. mapResponse special-cases a 404 from the
 * operation-area find endpoint; for any other response it parses the body with
 * ServerErrorJsonAdapter, using the code-to-payload mapping from the companion. toServerError then
 * picks a ServerError subtype by code and reads the typed payload for the four mapped codes. A
 * missing or unparseable body becomes the technical-difficulties error.
 */
package app.network.errors

import com.ixbevex.core.okhttp.impl.response.ServerErrorInfoResponse
import com.ixbevex.coreentity.entity.exception.ServerError
import com.squareup.moshi.Moshi
import okhttp3.Response
import okhttp3.ResponseBody
import server.error.ServerErrorResponse
import kotlin.reflect.KClass

internal class ServerErrorMapper(moshi: Moshi) {
    private val adapter = ServerErrorJsonAdapter(moshi, errorCodeToPayloadTypeMapping)

    public fun mapResponse(response: Response, body: ResponseBody? = response.body()): ServerError {
        // Removing the leading slash means "/catalog/v2/operationAreas/find" matches the endpoint
        // path.
        val isWelleLorFind = response.request().url().encodedPath().removePrefix("/") == "catalog/v2/operationAreas/find"
        val serverErrorResponse = when {
            // A 404 from that endpoint gets a fixed code without the body being read.
            isWelleLorFind && response.code() == 404 -> {
                ServerErrorResponse(code = "operation.area.not.found", errorInfo = null)
            }
            else -> {
                // An unreadable error body falls back to the generic server error.
                try {
                    body?.let { adapter.fromJson(it.source()) }
                } catch (throwable: Throwable) {
                    null
                }
            }
        }
        return toServerError(serverErrorResponse)
    }

    private fun toServerError(errorResponse: ServerErrorResponse?): ServerError = when {
        errorResponse == null -> {
            ServerError.Common("server.technical.difficulties")
        }

        else -> {
            when (errorResponse.code) {
                "min.basket.cost.not.reached" -> {
                    // Expects a MinBasketCost payload; if the payload is null or of another type,
                    // this cast throws.
                    val errorInfo = errorResponse.errorInfo as ServerErrorInfoResponse.MinBasketCost
                    ServerError.MinBasketCost(
                        errorResponse.code,
                        errorInfo.costToReachMinBasket,
                        errorInfo.minBasketCost,
                    )
                }

                "order.payment.with.debt.failed" -> {
                    // The nullable cast accepts a missing payload, which yields a null orderId.
                    val errorInfo = errorResponse.errorInfo as ServerErrorInfoResponse.OrderPaymentDebtFailed?
                    ServerError.OrderPaymentDebtFailed(
                        errorResponse.code,
                        errorInfo?.orderId,
                    )
                }

                "order.payment.with.debt.in.progress" -> {
                    val errorInfo = errorResponse.errorInfo as ServerErrorInfoResponse.OrderPaymentDebtInProgress?
                    ServerError.OrderPaymentDebtInProgress(
                        errorResponse.code,
                        errorInfo?.orderId,
                    )
                }

                "high.demand" -> {
                    // Like MinBasketCost, this code expects its payload to be present.
                    val errorInfo = errorResponse.errorInfo as ServerErrorInfoResponse.HighDemand
                    ServerError.HighDemand(
                        errorResponse.code,
                        errorInfo.scheduledOrderOffset,
                    )
                }

                else -> ServerError.Common(errorResponse.code)
            }
        }
    }

    private companion object {
        /**
         * Keys must match the codes in toServerError so that each branch receives the class it
         * casts to. Keys are nullable because the adapter looks up a code that may never have been
         * read.
         */
        private val errorCodeToPayloadTypeMapping = buildMap<String?, KClass<out ServerErrorInfoResponse>> {
            put("min.basket.cost.not.reached", ServerErrorInfoResponse.MinBasketCost::class)
            put("order.payment.with.debt.failed", ServerErrorInfoResponse.OrderPaymentDebtFailed::class)
            put("order.payment.with.debt.in.progress", ServerErrorInfoResponse.OrderPaymentDebtInProgress::class)
            put("high.demand", ServerErrorInfoResponse.HighDemand::class)
        }
    }
}
