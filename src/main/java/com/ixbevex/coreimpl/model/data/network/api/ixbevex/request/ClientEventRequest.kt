/*
 * Describes one client event as a JSON object, with each property's key fixed by its @Json name.
 * Only userId and deviceId may be null, and parameters carries free-form values. Moshi reads and
 * writes it through ClientEventRequestJsonAdapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientEventRequest(
    @Json(name = "id") val id: String,
    @Json(name = "eventType") val eventType: String,
    @Json(name = "eventHappenedDate") val eventHappenedDate: DateWithTimeZoneRequest,
    @Json(name = "eventSentDate") val eventSentDate: DateWithTimeZoneRequest,
    @Json(name = "userId") val userId: String?,
    @Json(name = "deviceId") val deviceId: String?,
    @Json(name = "osGroup") val osGroup: String,
    @Json(name = "osVersion") val osVersion: String,
    @Json(name = "application") val application: String,
    @Json(name = "applicationVersion") val applicationVersion: String,
    @Json(name = "parameters") val parameters: Map<String, Any>
)
