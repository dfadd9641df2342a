/*
 * Mapper input holding the announcement and the chosen answer id, or null.
 */
package app.chat.announcement

import app.chat.model.Announcement

internal data class ChatAnnouncementsViewModelState(
  val announcement: Announcement,
  val selectedAnswer: String?,
)
