package com.ixbevex.toyou.android.app.presentation.chat.conversations

import app.auth.AuthState
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import io.reactivex.functions.Function3

/**
 * Packs the three latest inputs into a Triple read as first, second and third by observeChatState.
 */
internal object AuthStateCombiner : Function3<AuthState, Boolean, VersionInfo, Triple<AuthState, Boolean, VersionInfo>> {
    override fun apply(authState: AuthState, chatEnabled: Boolean, updateInfo: VersionInfo): Triple<AuthState, Boolean, VersionInfo> {
        return Triple(authState, chatEnabled, updateInfo)
    }

}
