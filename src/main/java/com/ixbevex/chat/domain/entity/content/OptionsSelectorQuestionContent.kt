/*
 * Describes a selectable-answer question: three titles, a maximum count of selected answers, the
 * answer list, and two optional fields. The five non-null fields must all be present when it is
 * read from JSON.
 */
package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsSelectorQuestionContent(
    @Json(name = "title") val title: String,
    @Json(name = "subTitle") val subTitle: String,
    @Json(name = "actionTitle") val actionTitle: String,
    @Json(name = "maxCountSelectedAnswers") val maxCountSelectedAnswers: Int,
    @Json(name = "answers") val answers: List<AnswerOption>,
    @Json(name = "disableInputFieldTtlSec") val disableInputFieldTtlSec: Long?,
    @Json(name = "statBotQuestionId") val statBotQuestionId: String?
)
