/*
 * Packs its three arguments into a Triple in argument order, with no checks;
 * MessagesPresenter.checkVersionUpdate uses it as the zip function.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import io.reactivex.functions.Function3

internal object AuthStateCombinerHelper : Function3<SessionMode, Boolean, VersionInfo, Triple<SessionMode, Boolean, VersionInfo>> {
    override fun apply(authState: SessionMode, chatEnabled: Boolean, updateInfo: VersionInfo): Triple<SessionMode, Boolean, VersionInfo> {
        return Triple(authState, chatEnabled, updateInfo)
    }

}
