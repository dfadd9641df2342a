package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Models a body of push token request.
 * @property sandBox Whether the sandbox is used.
 * @property pushToken The device's push token.
 * @property service The push service.
 */
@JsonClass(generateAdapter = true)
internal data class PushTokenRequest(
    @Json(name = "sandbox") val sandBox: Boolean,
    @Json(name = "token") val pushToken: String,
    @Json(name = "sounds") val pushSounds: PushSounds? = null,
    @Json(name = "service") val service: PushServiceType,
    @Json(name = "deviceId") val deviceId: String? = null
)
