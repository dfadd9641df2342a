/*
 * Holds the JSON-mapped fields of an announcement options-selector question. Each property
 * overrides a member declared by ConversationInfo or AnnouncementOptionsSelectorQuestion.
 */
package com.ixbevex.chat.entity.content

import announcement.AnnouncementOptionsSelectorQuestion
import com.ixbevex.coreentity.entity.locale.Language
import app.media.content.ConversationInfo
import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No parameter has a default, so the adapter must find every non-null field in the JSON. Only
 * header, disableInputFieldTtlSec and statBotQuestionId may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class AnnouncementOptionsSelectorQuestionContent(

    @Json(name = "title")
    override val title: String,

    @Json(name = "subTitle")
    override val subTitle: String,

    @Json(name = "actionTitle")
    override val actionTitle: String,

    @Json(name = "maxCountSelectedAnswers")
    override val maxCountSelectedAnswers: Int,

    @Json(name = "answers")
    override val answers: List<AnswerOption>,

    @Json(name = "header")
    override val header: AnnouncementOrderHeader?,

    @Json(name = "language")
    override val language: Language,

    @Json(name = "announcementTtlSec")
    override val announcementTtlSec: Int,

    @Json(name = "disableInputFieldTtlSec")
    override val disableInputFieldTtlSec: Long?,

    @Json(name = "statBotQuestionId")
    override val statBotQuestionId: String?

) : ConversationInfo(), AnnouncementOptionsSelectorQuestion
