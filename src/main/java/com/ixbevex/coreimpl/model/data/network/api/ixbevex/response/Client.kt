/*
 * Holds two required ClientUpdateInfo values; the JSON key "android" fills the property named
 * google, and "huawei" fills huawei.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo

@JsonClass(generateAdapter = true)
data class Client(
    @Json(name = "android") val google: ClientUpdateInfo,
    @Json(name = "huawei") val huawei: ClientUpdateInfo
)
