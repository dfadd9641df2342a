package com.ixbevex.chat.coreui.presentation.editor

import moxy.MvpDelegate

interface WidgetMvpView {

    /**
     * Ties the widget's presenters to the host's delegate so they follow the host lifecycle.
     */
    fun setParentDelegate(mvpDelegate: MvpDelegate<Any>)

    fun releaseParentDelegate()

    /**
     * Returns the widget to its initial state when its panel is closed; nothing to reset by
     * default.
     */
    fun reset() {}
}
