/*
 * Screen that shows whether chats are synchronizing; the annotation is on the method, not the
 * interface.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ChatConversationsView : MvpView {

    @AddToEndSingle
    fun showChatsSynchronizing(isSynchronizing: Boolean)
}
