package com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Основное тело для логов */
@JsonClass(generateAdapter = true)
internal data class LogsRequest(
    @Json(name = "data") val data: List<LogEntity>,
)
