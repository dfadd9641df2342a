package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.media.content.ConversationInfo

/**
 * Every field except disableInputFieldTtlSec and statBotQuestionId is required. Nothing here
 * checks maxCountSelectedAnswers against the size of answers.
 */
@JsonClass(generateAdapter = true)
data class OptionsSelectorQuestionContent(
    @Json(name = "title") override val title: String,
    @Json(name = "subTitle") override val subTitle: String,
    @Json(name = "actionTitle") override val actionTitle: String,
    @Json(name = "maxCountSelectedAnswers") override val maxCountSelectedAnswers: Int,
    @Json(name = "answers") override val answers: List<AnswerOption>,
    @Json(name = "disableInputFieldTtlSec") override val disableInputFieldTtlSec: Long?,
    @Json(name = "statBotQuestionId") override val statBotQuestionId: String?
): ConversationInfo()
