package com.ixbevex.chat.entity.content

import announcement3.AnnouncementContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.media.content.ConversationEventBase
import com.ixbevex.coreentity.entity.locale.Language

/**
 * Announcement Message
 */
@JsonClass(generateAdapter = true)
data class AnnouncementPlainTextContent(
  @Json(name = "text")
  override val title: String?,
  @Json(name = "header")
  override val header: AnnouncementOrderHeader?,
  @Json(name = "language")
  override val language: Language,
  @Json(name = "announcementTtlSec")
  override val announcementTtlSec: Int
): ConversationEventBase(), AnnouncementContent
