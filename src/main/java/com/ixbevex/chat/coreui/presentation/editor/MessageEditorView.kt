/*
 * Editor view commands; each keeps only its latest call in Moxy's replay queue.
 */
package com.ixbevex.chat.coreui.presentation.editor

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface MessageEditorView : MvpView {

    @AddToEndSingle
    fun setSendButtonEnabled(isEnabled: Boolean)

    @AddToEndSingle
    fun clearState()

}
