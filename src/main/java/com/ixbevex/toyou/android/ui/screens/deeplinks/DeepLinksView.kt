/*
 * Commands the deep-link screen's view can receive; showAddressSelector runs once per call instead
 * of replaying on reattach.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks

import com.ixbevex.coreentity.entity.appinfo.VersionInfo

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface DeepLinksView : MvpView {

    fun sendDeepLinkBroadcast(data: String?)

    fun showForceUpdateRequired(versionInfo: VersionInfo)

    @OneExecution
    fun showAddressSelector()

}
