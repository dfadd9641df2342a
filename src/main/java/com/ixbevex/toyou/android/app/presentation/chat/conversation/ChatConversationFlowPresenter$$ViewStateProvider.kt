/*
 * Gives Moxy a new ChatConversationFlowView state object each time the presenter asks for its view
 * state.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChatConversationFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ChatConversationFlowView$$State`()

}
