/*
 * Gives Moxy a fresh view state object for the media message presenter.
 */
package com.ixbevex.chat.ui.newmessage.media

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MediaMessagePresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `MediaMessageView$$State`()
}
