/*
 * Maps a redeem error type between its JSON string form and its model values. Unrecognised strings
 * from the server are logged and read as GENERAL_ERROR, so new codes never fail parsing.
 */
package app.payment.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import logging.Logger
import app.entity.redeem.RedeemOperationErrorType

internal class RedeemOperationErrorTypeAdapter : JsonAdapter<RedeemOperationErrorType>() {

    override fun fromJson(reader: JsonReader): RedeemOperationErrorType {
        // Expects a bare string token; a JSON null makes nextString throw rather than reaching the
        // fallback.
        return when (val errorType = reader.nextString()) {
            "INSUFFICIENT_BALANCE" -> RedeemOperationErrorType.INSUFFICIENT_BALANCE
            "GENERAL_ERROR" -> RedeemOperationErrorType.GENERAL_ERROR
            else -> {
                // Logging keeps unexpected codes visible while the caller still receives the
                // generic error.
                Logger.log("Received unknown RedeemOperationErrorType: $errorType")
                RedeemOperationErrorType.GENERAL_ERROR
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: RedeemOperationErrorType?) {
        writer.value(
            when (value) {
                RedeemOperationErrorType.INSUFFICIENT_BALANCE -> {
                    "INSUFFICIENT_BALANCE"
                }
                RedeemOperationErrorType.GENERAL_ERROR -> {
                    "GENERAL_ERROR"
                }
                else -> {
                    // A null value writes JSON null.
                    null
                }
            }
        )
    }
}
