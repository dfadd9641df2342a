/*
 * Gives Moxy a new ConversationView$$State instance each time getViewState is called.
 */
package com.ixbevex.chat.presentation.conversation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConversationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ConversationView$$State`()
}
