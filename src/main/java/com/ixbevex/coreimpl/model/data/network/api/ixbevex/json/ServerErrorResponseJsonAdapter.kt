/*
 * Decodes a server error body into a ServerErrorResponse. It keeps the code string and turns
 * errorInfo into a typed payload chosen by that code. Encoding is not supported.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerErrorInfoResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServerErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServerErrorResponse>() {
    /**
     * Known error codes and the adapters for their payloads; any other code leaves errorInfo null.
     */
    private val codeToAdapter = mapOf(
        "min.basket.cost.not.reached" to moshi.adapter(ServerErrorInfoResponse.MinBasketCost::class.java),
        "order.payment.with.debt.in.progress" to moshi.adapter(ServerErrorInfoResponse.OrderPaymentDebtInProgress::class.java),
        "order.payment.with.debt.failed" to moshi.adapter(ServerErrorInfoResponse.OrderPaymentDebtFailed::class.java),
    )

    override fun fromJson(reader: JsonReader): ServerErrorResponse? {
        var code: String? = null
        // Kept as a raw JSON value because errorInfo may come before code in the body, so its
        // adapter is picked only after the whole object is read.
        var errorInfoElement: Any? = null

        reader.obj {
            when (nextName()) {
                "code" -> code = nextString()
                    ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")

                "errorInfo" -> errorInfoElement = readJsonValue()
                else -> skipValue()
            }
        }

        // The error info payload is parsed by the adapter registered for the error code
        val errorInfo = errorInfoElement?.let { codeToAdapter[code]?.fromJsonValue(it) }
        // A body with no code field leaves code null, so the !! throws here.
        return ServerErrorResponse(code!!, errorInfo)
    }

    override fun toJson(writer: JsonWriter, value: ServerErrorResponse?) {
        throw RuntimeException("App doesn't send server error")
    }
}
