/*
 * Contract for the conversations flow screen: guest mode, network or server errors, a chat update
 * prompt, or the conversation list, each queued with AddToEndSingle.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface ChatConversationsFlowView : MvpView {

    fun showGuestMode()

    fun showNetworkError()

    fun showServerError()

    fun showChatUpdateRequired(appUpdateInfo: VersionInfo)

    fun showConversations()
}
