package com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Основное тело для логов */
@JsonClass(generateAdapter = true)
internal data class LogEntity(
    @Json(name = "message") val message: String,
    @Json(name = "level") val level: String,
    @Json(name = "userInfo") val userInfo: String,
)
