/*
 * Request body holding one FinalOrderState, sent and read under the JSON key "status".
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import app.checkout.model2.FinalOrderState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PutPaymentInitResultRequest(@Json(name = "status") val paymentInitResult: FinalOrderState)
