/*
 * Declares the loading, synchronizing and data states of the create-group screen, each queued with
 * AddToEndSingle.
 */
package com.ixbevex.chat.presentation.createconversation.group

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.user.UserProfile
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CreateGroupConversationView: MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showSynchronizing(isShow: Boolean)

    /**
     * The profile and contacts arrive together, so one command carries both.
     */
    @AddToEndSingle
    fun showData(userProfile: UserProfile, contacts: List<Contact>)
}
