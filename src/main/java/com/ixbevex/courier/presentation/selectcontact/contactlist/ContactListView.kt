/*
 * Declares the commands the contact-list screen receives through Moxy. Most are kept in the view
 * state, at most one of each kind, and are replayed on reattach. Share-invite runs once and is
 * then dropped.
 */
package com.ixbevex.courier.presentation.selectcontact.contactlist

import com.ixbevex.coreentity.entity.contact.Contact
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ContactListView: MvpView {
    @AddToEndSingle
    fun showData(contacts: List<Contact>)
    @AddToEndSingle
    fun showLoading()
    @AddToEndSingle
    fun showEmptyState()
    @AddToEndSingle
    fun showSynchronizing(isShow: Boolean)
    @AddToEndSingle
    fun showRequestReadContactsPermission()

    @OneExecution
    fun showShareInvite(inviteUrl: String)
}
