package com.ixbevex.permissiondenied.presentation

import coordinator.Coordinator
import app.permissiondenied.contacts.ContactsPermissionDenied.DeniedAction
import permissiondeniedview.PermissionDeniedView
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class PermissionDeniedPresenter(
    private val coordinator: Coordinator
) : MvpPresenter<PermissionDeniedView>() {

    override fun attachView(view: PermissionDeniedView) {
        super.attachView(view)
        // Every attach, including reattach, refreshes the view directly rather than through
        // viewState.
        view.refreshView()
    }

    fun onOpenSettingsClicked() {
        coordinator.inject(DeniedAction.Dismiss())
    }

    fun refreshView() {
        // Going through viewState lets the command be replayed to views attached later.
        viewState.refreshView()
    }

    fun onCancelClicked() {
        coordinator.inject(DeniedAction.OpenSettings())
    }
}
