/*
 * Holds one answer option read from JSON; action is marked transient and is never read or written
 * by its JSON adapter.
 */
package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class AnswerOption(
    @Json(name = "id") val id: String,
    @Json(name = "text") val text: String,
    @Json(name = "statBotAnswerId") val statBotAnswerId: String?,
    @Transient val action: AnswerOptionAction? = null
)
