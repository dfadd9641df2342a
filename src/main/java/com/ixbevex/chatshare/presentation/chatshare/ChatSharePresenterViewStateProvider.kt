/*
 * Gives Moxy a new `ChatShareView$$State` for ChatSharePresenter.
 */
package com.ixbevex.chatshare.presentation.chatshare

import moxy.ViewStateProvider

class `ChatSharePresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState() = `ChatShareView$$State`()
}
