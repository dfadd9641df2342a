/*
 * Maps the JSON card registration states created, inProgress and error onto constants via Moshi.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json

enum class CheckoutCardRegistrationStatus {
    @Json(name = "created")
    CREATED,
    @Json(name = "inProgress")
    IN_PROGRESS,
    @Json(name = "error")
    ERROR
}
