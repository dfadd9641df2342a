/*
 * Holds a title, subtitle, button label and a map from string keys to lists of ScoreReason, read
 * from snake_case JSON names.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreRateState(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "score_reason_map") val scoreReasonMap: Map<String, List<ScoreReason>>,
    @Json(name = "button") val button: String
)
