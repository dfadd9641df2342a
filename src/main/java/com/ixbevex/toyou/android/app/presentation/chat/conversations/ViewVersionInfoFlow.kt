/*
 * Maps a ClientUpdateInfo flow to its chat VersionInfo values by collecting the source through a
 * VersionInfoEmitter on every collect call, with nothing cached between calls.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.coreentity.entity.appinfo.VersionInfo

class ViewVersionInfoFlow(
    private val flow: Flow<ClientUpdateInfo>
) : Flow<VersionInfo> {

    override suspend fun collect(collector: FlowCollector<VersionInfo>) {
        flow.collect(VersionInfoEmitter(collector))
    }
}
