package com.ixbevex.toyou.android.app.presentation.chat.conversations

import KB.g_2
import KB.h_2
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.coreentity.entity.appinfo.VersionInfo

/**
 * Adapts a ClientUpdateInfo flow into a flow of its chat version info only.
 */
class ViewVersionInfoFlow(
    private val flow: g_2<ClientUpdateInfo>
) : g_2<VersionInfo> {

    override suspend fun collect(collector: h_2<VersionInfo>) {
        flow.collect(VersionInfoEmitter(collector))
    }
}
