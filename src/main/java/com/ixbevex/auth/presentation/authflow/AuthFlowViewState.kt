/*
 * Records each AuthFlowView call as a command before forwarding it, so views that attach later
 * receive the same calls. Each public method wraps its argument in an inner command and lets the
 * AddToEndSingle strategy queue it in place of any earlier one of that kind. It then calls every
 * attached view and finishes with afterApply.
 */
package com.ixbevex.auth.presentation.authflow

import com.ixbevex.coreentity.entity.appinfo.VersionInfo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AuthFlowView$$State` : MvpViewState<AuthFlowView>(),
    AuthFlowView {

    inner class ShowForceUpdateRequiredCommand(
        val versionInfo: VersionInfo
    ) : ViewCommand<AuthFlowView>(
        "showForceUpdateRequired", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AuthFlowView) {
            view.showForceUpdateRequired(versionInfo)
        }
    }

    override fun showForceUpdateRequired(versionInfo: VersionInfo) {
        ShowForceUpdateRequiredCommand(versionInfo).apply {
            viewCommands.beforeApply(this)

            // With no view attached, the command stays queued and afterApply is skipped. Its apply
            // then replays the call when a view attaches.
            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showForceUpdateRequired(versionInfo)
            }
            viewCommands.afterApply(this)
        }
    }

    inner class InterruptAuthorizationCommand : ViewCommand<AuthFlowView>(
        "interruptAuthorization", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AuthFlowView) {
            view.interruptAuthorization()
        }
    }

    override fun interruptAuthorization() {
        InterruptAuthorizationCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.interruptAuthorization()
            }

            viewCommands.afterApply(this)
        }
    }
}
