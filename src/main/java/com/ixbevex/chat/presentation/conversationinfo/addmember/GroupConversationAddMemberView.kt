/*
 * Lists the states the add-member screen can be put into: loading, no contacts, a synchronizing
 * flag, a contacts-permission request, or the contact list. Every one of them is queued with
 * AddToEndSingle.
 */
package com.ixbevex.chat.presentation.conversationinfo.addmember

import com.ixbevex.coreentity.entity.contact.Contact
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface GroupConversationAddMemberView: MvpView {

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showNoContacts()

    @AddToEndSingle
    fun showSynchronizing(isShow: Boolean)

    @AddToEndSingle
    fun showRequestReadContactsPermission()

    @AddToEndSingle
    fun showData(contacts: List<Contact>)
}
