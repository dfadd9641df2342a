/*
 * Reads a server error object with Moshi. It collects the code string and the raw errorInfo value,
 * then converts errorInfo into the payload class that the mapping lists for that code. An unmapped
 * code or an absent errorInfo yields a null payload. Unknown fields are logged and skipped.
 * Writing is not supported.
 */
package app.network.errors

import app.callbacks4.readObject
import logging.Logger
import com.ixbevex.core.okhttp.impl.response.ServerErrorInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import server.error.ServerErrorResponse
import kotlin.reflect.KClass

internal class ServerErrorJsonAdapter(
    private val moshi: Moshi,
    private val errorCodeToPayloadTypeMapping: Map<String?, KClass<out ServerErrorInfoResponse>>,
) : JsonAdapter<ServerErrorResponse>() {

    override public fun toJson(writer: JsonWriter, value: ServerErrorResponse?): Unit =
        throw RuntimeException("App doesn't send server error")

    override fun fromJson(reader: JsonReader): ServerErrorResponse? {
        var code: String? = null
        var errorInfo: Any? = null

        reader.readObject {
            when (val name = nextName()) {
                "code" -> code = nextString() ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                "errorInfo" -> errorInfo = readJsonValue()
                else -> {
                    Logger.log("Skipped $name")
                    skipValue()
                }
            }
        }

        // The payload type depends on the error code read above.
        val typedErrorInfo =
            errorInfo?.let {
                // For example, code "high.demand" looks up HighDemand and decodes the raw map into
                // it, while a code absent from the map gives null.
                errorCodeToPayloadTypeMapping[code]
                    ?.java
                    ?.let { moshi.adapter(it).fromJsonValue(errorInfo) }
            }

        // Throws NullPointerException when the object had no code field.
        return ServerErrorResponse(code!!, typedErrorInfo)
    }
}
