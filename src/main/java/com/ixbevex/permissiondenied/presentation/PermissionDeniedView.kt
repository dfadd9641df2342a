/*
 * Moxy view contract whose single command stays queued for views attaching later.
 */
package com.ixbevex.permissiondenied.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface PermissionDeniedView : MvpView {
    @AddToEndSingle
    fun showPermissionRationale()
}
