/*
 * Declares the screen operations that the create-conversation presenter drives. The
 * interface-level AddToEndSingle makes each operation replay its latest call, while
 * showShareInvite runs once.
 */
package com.ixbevex.chat.presentation.createconversation.peertopeer

import com.ixbevex.coreentity.entity.contact.Contact
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface CreatePeerToPeerConversationView : MvpView {
    fun showData(contacts: List<Contact>)
    fun showLoading()
    fun showEmptyState()
    fun showSynchronizing(isShow: Boolean)
    fun showRequestReadContactsPermission()

    @OneExecution
    fun showShareInvite(inviteUrl: String)
}
