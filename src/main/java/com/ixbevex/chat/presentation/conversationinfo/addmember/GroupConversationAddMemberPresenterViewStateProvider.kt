/*
 * Gives Moxy a new `GroupConversationAddMemberView$$State` on each getViewState call, to serve as
 * the presenter's view state.
 */
package com.ixbevex.chat.presentation.conversationinfo.addmember

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GroupConversationAddMemberPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `GroupConversationAddMemberView$$State`()
    }
}
