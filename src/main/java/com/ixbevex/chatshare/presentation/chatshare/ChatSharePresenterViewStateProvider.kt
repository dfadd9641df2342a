package com.ixbevex.chatshare.presentation.chatshare

import app.sync.view.SyncViewState
import moxy.ViewStateProvider

/**
 * Supplies the view state that records commands issued to SyncView for the presenter.
 */
class `ChatSharePresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState() = SyncViewState()
}
