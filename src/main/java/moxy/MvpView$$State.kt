package moxy

import moxy.viewstate.MvpViewState

/**
 * The view state that Moxy's annotation processor makes for a presenter whose view is the bare MvpView
 * (LocationMessagePresenter's): the view has no commands, so there is nothing to record or replay.
 */
class `MvpView$$State` : MvpViewState<MvpView>(), MvpView
