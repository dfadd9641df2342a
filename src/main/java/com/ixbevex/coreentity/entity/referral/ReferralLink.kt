/*
 * Holds four required string fields, id, ownerId, ownerWelleLor and shortLink, each mapped to a
 * JSON key of the same name.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralLink(
    @Json(name = "id")
    val id: String,
    @Json(name = "ownerId")
    val ownerId: String,
    @Json(name = "ownerWelleLor")
    val ownerWelleLor: String,
    @Json(name = "shortLink")
    val shortLink: String
)
