/*
 * Packs the session mode, chat-enabled flag and chat version info into a Triple unchanged, so
 * Single.zip in MessagesPresenter.observeChatState can emit all three together.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import io.reactivex.functions.Function3

internal object AuthStateCombiner : Function3<SessionMode, Boolean, VersionInfo, Triple<SessionMode, Boolean, VersionInfo>> {
    override fun apply(authState: SessionMode, chatEnabled: Boolean, updateInfo: VersionInfo): Triple<SessionMode, Boolean, VersionInfo> {
        return Triple(authState, chatEnabled, updateInfo)
    }

}
