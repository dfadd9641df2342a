package com.ixbevex.toyou.android.app.presentation.chat.conversations

import KB.h_2
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.coreentity.entity.appinfo.VersionInfo

/**
 * Emits value.chat for every upstream item, one output per input.
 */
class UpdateInfoEmitter(
    private val collector: h_2<VersionInfo>
) : h_2<ClientUpdateInfo> {
    override suspend fun emit(value: ClientUpdateInfo) {
        collector.emit(value.chat)
    }
}
