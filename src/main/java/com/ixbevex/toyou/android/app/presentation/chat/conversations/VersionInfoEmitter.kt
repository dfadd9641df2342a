/*
 * Forwards the chat field of every ClientUpdateInfo to the wrapped collector, the same way
 * UpdateInfoEmitter does.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import kotlinx.coroutines.flow.FlowCollector
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.coreentity.entity.appinfo.VersionInfo

class VersionInfoEmitter(
    private val collector: FlowCollector<VersionInfo>
) : FlowCollector<ClientUpdateInfo> {
    override suspend fun emit(value: ClientUpdateInfo) {
        collector.emit(value.chat)
    }
}
