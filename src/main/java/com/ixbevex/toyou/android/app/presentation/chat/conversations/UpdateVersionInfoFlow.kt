package com.ixbevex.toyou.android.app.presentation.chat.conversations

import KB.g_2
import KB.h_2
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.coreentity.entity.appinfo.VersionInfo

/**
 * Same mapping as ViewVersionInfoFlow, used by checkVersionUpdate; maps ClientUpdateInfo to its
 * chat version info.
 */
class UpdateVersionInfoFlow(
    private val flow: g_2<ClientUpdateInfo>
) : g_2<VersionInfo> {

    override suspend fun collect(collector: h_2<VersionInfo>) {
        flow.collect(UpdateInfoEmitter(collector))
    }
}
