/*
 * Pairs a message text with its BannerStyle; both keys are required and non-null when parsed.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.BannerStyle

@JsonClass(generateAdapter = true)
data class InfoSection(
    @Json(name = "infoMessage") val infoMessage: String,
    @Json(name = "messageType") val messageType: BannerStyle
)
