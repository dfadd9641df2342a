/*
 * Holds an announcement and its chosen answer in a state flow that starts with no selection;
 * selectAnswer records a choice only when the content is a bot question.
 */
package app.chat.announcement

import app.chat.model.Announcement
import announcement3.AnnouncementContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AnnouncementAnswerState(announcement: Announcement) {

  private val mutableState = MutableStateFlow(AnnouncementViewModelState(announcement, null))
  val state = mutableState.asStateFlow()

  fun selectAnswer(answerId: String) {
    mutableState.update {
      if (it.announcement.content is AnnouncementContent.BotQuestionAnnouncement) {
        it.copy(selectedAnswer = answerId)
      } else {
        it
      }
    }
  }
}
