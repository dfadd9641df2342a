/*
 * Holds the title and subtitle strings, both required and non-null in JSON.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThankYouState(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
)
