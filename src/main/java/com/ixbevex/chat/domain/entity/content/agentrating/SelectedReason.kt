/*
 * Records a chosen reason by a required id, with optional name and free-text userInput strings.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedReason(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "user_input") val userInput: String?
)
