/*
 * Turns an AnnouncementChatEvent into an Announcement, or null when the event can't be shown as
 * one. map first requires a ChatMessage that carries info. It then hands the message body to
 * toAnnouncementContent, which accepts only options-selector questions and plain-text messages.
 * Order details are built from the info's orderHeader when one is present, with parseStatus
 * mapping the status string. The owner flag comes from comparing the event's conversation id with
 * the session's current one.
 */
package announcement2

import app.chat.events2.AnnouncementChatEvent
import app.chat.message.AnnouncementOptionsSelectorQuestionMessage
import app.chat.message.AnnouncementPlainTextChatMessage
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import app.status.Announcement
import app.status.AnnouncementAnswer
import app.status.AnnouncementContent
import app.status.AnnouncementDetails
import app.status.RequestStatus
import com.ixbevex.core.model.interactor.session.SessionInteractor

class AnnouncementEventMapper(
    private val sessionInteractor: SessionInteractor
) : ResultMapper {

    private fun toAnnouncementContent(message: ChatMessage): AnnouncementContent? {
        return when (message) {
            is AnnouncementOptionsSelectorQuestionMessage -> {
                // A question message without questionContent yields null, and map then drops the
                // whole event.
                val q = message.questionContent ?: return null

                AnnouncementContent.BotQuestionAnnouncement(
                    title = q.title,
                    subTitle = q.subTitle,
                    actionTitle = q.actionTitle,
                    answers = q.answers.map {
                        // Answers are copied field by field in their original order, so an empty
                        // answer list stays empty.
                        AnnouncementAnswer(
                            id = it.id,
                            text = it.text,
                            statBotAnswerId = it.statBotAnswerId
                        )
                    },
                    header = q.header
                )
            }

            is AnnouncementPlainTextChatMessage -> {
                AnnouncementContent.PlainTextAnnouncement(
                    title = message.textContent?.title ?: return null
                )
            }

            else -> null
        }
    }

    override fun map(event: AnnouncementChatEvent): Announcement? {
        val conversationId = event.conversationId
        val timestamp = event.message.created

        val chatMessage = event.message
        // Events whose message is not a ChatMessage are discarded before any field beyond the
        // timestamp is read.
        if (chatMessage !is ChatMessage) return null
        val info = chatMessage.info ?: return null

        val content = toAnnouncementContent(chatMessage) ?: return null

        // Without an orderHeader, details stay null and the announcement is still produced.
        val details = info.orderHeader?.let {
            AnnouncementDetails(
                orderId = it.orderId,
                orderStatus = parseStatus(it.orderStatus),
                totalPrice = it.orderTotalCost,
                merchantName = it.merchantName,
                merchantImageUrl = it.merchantImageURL
            )
        }

        return Announcement(
            id = conversationId,
            owner = sessionInteractor.currentConversationId?.let { it == conversationId } ?: false,
            order = details,
            language = info.language,
            position = info.position,
            timestamp = timestamp,
            content = content
        )
    }

    /**
     * Matching is exact and case-sensitive, so "completed", an unlisted value or null all become
     * UNKNOWN.
     */
    private fun parseStatus(status: String?): RequestStatus =
        when (status) {
            "IN_PROGRESS" -> RequestStatus.IN_PROGRESS
            "COMPLETED" -> RequestStatus.COMPLETED
            "CANCELLED" -> RequestStatus.CANCELLED
            else -> RequestStatus.UNKNOWN
        }
}
