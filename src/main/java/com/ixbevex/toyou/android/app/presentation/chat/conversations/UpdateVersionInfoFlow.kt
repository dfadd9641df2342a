/*
 * Views a ClientUpdateInfo flow as a VersionInfo flow. Each collect call collects the source anew
 * through an UpdateInfoEmitter, and nothing is cached between calls.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.coreentity.entity.appinfo.VersionInfo

class UpdateVersionInfoFlow(
    private val flow: Flow<ClientUpdateInfo>
) : Flow<VersionInfo> {

    override suspend fun collect(collector: FlowCollector<VersionInfo>) {
        flow.collect(UpdateInfoEmitter(collector))
    }
}
