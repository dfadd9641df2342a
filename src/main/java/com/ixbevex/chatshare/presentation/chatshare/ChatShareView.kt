/*
 * Declares what the chat share screen can be told to display: synchronizing, loading, empty or
 * data states, a contacts permission request and sharing progress. AddToEndSingle on each method
 * means only the newest call of each kind is kept for replay.
 */
package com.ixbevex.chatshare.presentation.chatshare

import com.ixbevex.chat.coreui.entity.ChatConversationHeader
import com.ixbevex.coreentity.entity.contact.Contact
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ChatShareView : MvpView {

    @AddToEndSingle
    fun showSynchronizing(isShow: Boolean)

    @AddToEndSingle
    fun showRequestReadContactsPermission()

    @AddToEndSingle
    fun showNoData()

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideSharingProgress()

    @AddToEndSingle
    fun showData(
        contacts: List<Contact>,
        conversations: List<ChatConversationHeader>
    )

    @AddToEndSingle
    fun showSharingProgress()
}
