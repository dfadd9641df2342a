/*
 * Turns a chat event into an announcement choice. Key events become button choices, screen-info
 * events become screen choices, and every other event gives null.
 */
package app.chat.announcement2

import announcement3.AnnouncementChoice
import app.chat.model.ChatEvent

object ResultMapper {
    suspend fun mapResult(c: ChatEvent): AnnouncementChoice? = mapResultImpl(c)
    /**
     * A screen-info event whose screenInfo() is null also gives null.
     */
    private suspend fun mapResultImpl(c: ChatEvent): AnnouncementChoice? = when(c){
        is ChatEvent.KeyEvent -> AnnouncementChoice.ButtonChoice(c.key)
        is ChatEvent.ScreenInfoEvent -> c.screenInfo()?.let { AnnouncementChoice.ScreenChoice(it.name, it.params) }
        is ChatEvent.ShownEvent,
        is ChatEvent.HiddenEvent,
        is ChatEvent.BottomSheetEvent,
        is ChatEvent.ErrorEvent,
        is ChatEvent.WithdrawEvent,
        is ChatEvent.ContentEvent -> null
    }

}
