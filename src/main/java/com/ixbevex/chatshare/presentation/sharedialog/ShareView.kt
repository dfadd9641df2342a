/*
 * Defines what the share dialog's presenter can tell its view. The interface-level strategy keeps
 * only the latest call of each method, and replays it to views that attach later.
 */
package com.ixbevex.chatshare.presentation.sharedialog

import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chatshare.model.store.ShareDataStore
import com.ixbevex.coreentity.entity.contact.Contact
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface ShareView : MvpView {

    fun prepareUi(shareData: ShareDataStore.Data, shareUrl: String)

    fun showLoadingFriends()

    fun showShareWithFriends(
        contacts: List<Contact>,
        isUploadContactsAllowed: Boolean,
        conversations: List<ChatConversation>,
    )

    fun hideShareWithFriends()

    /**
     * This runs only once and is not kept for replay, so a recreated view is not closed again.
     */
    @OneExecution
    fun close()
}
