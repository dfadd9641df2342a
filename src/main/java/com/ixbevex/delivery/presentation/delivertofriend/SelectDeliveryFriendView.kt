/*
 * Declares the calls a presenter makes on the friend-selection screen, and the Moxy strategy on
 * each one decides whether a call is kept for a reattached view or delivered once.
 */
package com.ixbevex.delivery.presentation.delivertofriend

import com.ixbevex.coreentity.entity.contact.Contact
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SelectDeliveryFriendView : MvpView {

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
