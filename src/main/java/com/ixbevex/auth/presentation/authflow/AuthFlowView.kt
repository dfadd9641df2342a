/*
 * Declares two auth-flow view calls. Both use AddToEndSingle, so only the latest of each is
 * replayed to a view.
 */
package com.ixbevex.auth.presentation.authflow

import com.ixbevex.coreentity.entity.appinfo.VersionInfo

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AuthFlowView : MvpView {

    @AddToEndSingle
    fun interruptAuthorization()

    @AddToEndSingle
    fun showForceUpdateRequired(versionInfo: VersionInfo)
}
