/*
 * JSON-mapped item whose id, name and service group are all required and non-null, read and
 * written by ServiceItemJsonAdapter.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

import com.ixbevex.coreentity.entity.order.ServiceGroup

@JsonClass(generateAdapter = true)
data class ServiceItem(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "serviceGroup") val serviceGroup: ServiceGroup
) : Serializable
