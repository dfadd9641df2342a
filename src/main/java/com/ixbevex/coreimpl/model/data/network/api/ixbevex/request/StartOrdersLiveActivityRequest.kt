/*
 * Six required fields, two of whose JSON keys differ from their property names: isSandbox is sent
 * as sandbox and pushToken as token.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartOrdersLiveActivityRequest(
    @Json(name = "orderId")
    val orderId: String,
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "frequentPushesEnabled")
    val frequentPushesEnabled: Boolean,
    @Json(name = "sandbox")
    val isSandbox: Boolean,
    @Json(name = "token")
    val pushToken: String,
    @Json(name = "pushService")
    val pushService: PushServiceType
)
