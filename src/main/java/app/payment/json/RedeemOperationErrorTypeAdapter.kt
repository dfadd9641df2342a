package app.payment.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import logging.Logger
import redeem.ErrorType

/**
 * Maps the error type string in both directions.
 */
internal class RedeemOperationErrorTypeAdapter : JsonAdapter<ErrorType>() {

    override fun fromJson(reader: JsonReader): ErrorType {
        // Reads a bare string, not an object.
        return when (val errorType = reader.nextString()) {
            "INSUFFICIENT_BALANCE" -> ErrorType.INSUFFICIENT_BALANCE
            "GENERAL_ERROR" -> ErrorType.GENERAL_ERROR
            else -> {
                // Unknown values are logged and treated as a general error, so a new server value
                // does not break parsing.
                Logger.log("Received unknown RedeemOperationErrorType: $errorType")
                ErrorType.GENERAL_ERROR
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorType?) {
        writer.value(
            when (value) {
                ErrorType.INSUFFICIENT_BALANCE -> {
                    "INSUFFICIENT_BALANCE"
                }
                ErrorType.GENERAL_ERROR -> {
                    "GENERAL_ERROR"
                }
                else -> {
                    // A null value is written as JSON null.
                    null
                }
            }
        )
    }
}
