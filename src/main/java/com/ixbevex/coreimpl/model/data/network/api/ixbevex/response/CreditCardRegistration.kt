/*
 * Holds the result of a card registration job read from JSON. The job status is required, while
 * the error text and the registered card may each be absent or null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.payment.CreditCard
import app.state2.JobStatus

@JsonClass(generateAdapter = true)
data class CreditCardRegistration(

    @Json(name = "status")
    val status: JobStatus,

    @Json(name = "error")
    val error: String?,

    @Json(name = "card")
    val card: CreditCard?
)
