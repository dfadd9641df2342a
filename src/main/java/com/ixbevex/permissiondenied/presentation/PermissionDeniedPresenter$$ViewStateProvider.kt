/*
 * Gives Moxy a new PermissionDeniedViewState each time the view state for
 * PermissionDeniedPresenter is requested.
 */
package com.ixbevex.permissiondenied.presentation

import com.ixbevex.permissiondenied.presentation.PermissionDeniedViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PermissionDeniedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PermissionDeniedViewState()
    }
}
