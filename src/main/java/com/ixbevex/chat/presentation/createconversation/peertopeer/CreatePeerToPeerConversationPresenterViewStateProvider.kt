/*
 * Supplies Moxy with a fresh CreatePeerToPeerConversationView$$State whenever
 * CreatePeerToPeerConversationPresenter needs its view state.
 */
package com.ixbevex.chat.presentation.createconversation.peertopeer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreatePeerToPeerConversationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreatePeerToPeerConversationView$$State`()
    }
}
