/*
 * Forwards the chat field of each incoming ClientUpdateInfo to the wrapped collector, which turns
 * a stream of full update info into chat version info.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import kotlinx.coroutines.flow.FlowCollector
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.coreentity.entity.appinfo.VersionInfo

class UpdateInfoEmitter(
    private val collector: FlowCollector<VersionInfo>
) : FlowCollector<ClientUpdateInfo> {
    override suspend fun emit(value: ClientUpdateInfo) {
        collector.emit(value.chat)
    }
}
