/*
 * Carries avatar, id, name and phoneNumber under identically named JSON keys and is Serializable;
 * only avatar may be null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderUser(
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "phoneNumber") val phoneNumber: String
) : Serializable
