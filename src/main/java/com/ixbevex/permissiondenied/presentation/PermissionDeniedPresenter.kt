/*
 * The permission-denied screen shows its rationale on every attach and again on each denial, and
 * turns back and grant events into coordinator actions.
 */
package com.ixbevex.permissiondenied.presentation

import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.permissiondenied.PermissionDeniedFeature.Action as DeniedAction
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class PermissionDeniedPresenter(
    private val coordinator: FeatureCoordinator<DeniedAction>
) : MvpPresenter<PermissionDeniedView>() {

    override fun attachView(view: PermissionDeniedView) {
        // Calls the view itself rather than viewState, so the call goes only to this view.
        super.attachView(view)
        view.showPermissionRationale()
    }

    fun onBackClicked() {
        coordinator.execute(DeniedAction.Exit())
    }

    fun onPermissionDenied() {
        viewState.showPermissionRationale()
    }

    fun onPermissionGranted() {
        coordinator.execute(DeniedAction.PermissionGranted())
    }
}
