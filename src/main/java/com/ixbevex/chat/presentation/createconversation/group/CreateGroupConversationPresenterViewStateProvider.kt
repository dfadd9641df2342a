/*
 * Supplies Moxy with a fresh CreateGroupConversationView$$State whenever
 * CreateGroupConversationPresenter needs its view state.
 */
package com.ixbevex.chat.presentation.createconversation.group

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateGroupConversationPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateGroupConversationView$$State`()
    }
}
