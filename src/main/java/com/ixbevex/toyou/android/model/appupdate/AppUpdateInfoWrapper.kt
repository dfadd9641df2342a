/*
 * Pairs two BehaviorRelays of VersionInfo, one for the app and one for chat, so both are injected
 * and observed together.
 */
package com.ixbevex.toyou.android.model.appupdate

import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.jakewharton.rxrelay.BehaviorRelay

data class AppUpdateInfoWrapper(
    val appUpdateInfoRelay: BehaviorRelay<VersionInfo>,
    val chatUpdateInfoRelay: BehaviorRelay<VersionInfo>
)
