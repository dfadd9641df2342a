/*
 * Records each DeepLinksView call as a Moxy view command so it reaches views attached now or
 * later. Every method builds a command and passes it to viewCommands.beforeApply. If any view is
 * attached, it then calls the method on each view, followed by afterApply. With no view attached,
 * it stops after beforeApply and leaves replay to the command's strategy.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks

import com.ixbevex.coreentity.entity.appinfo.VersionInfo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

internal open class `DeepLinksView$$State` : MvpViewState<DeepLinksView>(), DeepLinksView {

    override fun sendDeepLinkBroadcast(data: String?) {
        val viewCommand = SendDeepLinkBroadcastCommand(data)
        viewCommands.beforeApply(viewCommand)
        // Returning here skips afterApply, so the queued command waits for the next view that
        // attaches.
        if (hasNotView()) return
        views.forEach {
            it.sendDeepLinkBroadcast(data)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showForceUpdateRequired(versionInfo: VersionInfo) {
        val viewCommand = ShowForceUpdateRequiredCommand(versionInfo)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach {
            it.showForceUpdateRequired(versionInfo)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showAddressSelector() {
        val viewCommand = ShowAddressSelectorCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach {
            it.showAddressSelector()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndStrategy keeps the command in the queue, so it is replayed to each view that
     * attaches later.
     */
    open inner class SendDeepLinkBroadcastCommand internal constructor(
        val data: String?
    ) : ViewCommand<DeepLinksView>(
        "sendDeepLinkBroadcast",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: DeepLinksView) {
            view.sendDeepLinkBroadcast(data)
        }
    }

    open inner class ShowForceUpdateRequiredCommand internal constructor(
        val versionInfo: VersionInfo
    ) : ViewCommand<DeepLinksView>(
        "showForceUpdateRequired",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: DeepLinksView) {
            view.showForceUpdateRequired(versionInfo)
        }
    }

    /**
     * OneExecutionStateStrategy drops the command once it has been applied, so the address
     * selector is not shown again on reattach.
     */
    open inner class ShowAddressSelectorCommand internal constructor() :ViewCommand<DeepLinksView>(
        "showAddressSelector",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DeepLinksView) {
            view.showAddressSelector()
        }
    }
}
