/*
 * Holds a reason's id and name, plus an optional userInput flag that may be absent or null.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreReason(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "user_input") val userInput: Boolean?
)
