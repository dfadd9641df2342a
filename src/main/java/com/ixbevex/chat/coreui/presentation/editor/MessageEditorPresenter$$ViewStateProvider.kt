/*
 * Supplies Moxy with a new `MessageEditorView$$State` to hold commands meant for the editor view.
 */
package com.ixbevex.chat.coreui.presentation.editor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MessageEditorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MessageEditorView$$State`()
}
