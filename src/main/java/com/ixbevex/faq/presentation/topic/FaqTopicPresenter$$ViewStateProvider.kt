/*
 * Gives Moxy a new FaqTopicView$$State each time the view state is requested.
 */
package com.ixbevex.faq.presentation.topic

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FaqTopicPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FaqTopicView$$State`()
}
