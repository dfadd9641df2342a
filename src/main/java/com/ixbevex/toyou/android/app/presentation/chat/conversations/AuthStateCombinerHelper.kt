package com.ixbevex.toyou.android.app.presentation.chat.conversations

import app.auth.AuthState
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import io.reactivex.functions.Function3

/**
 * Same packing as AuthStateCombiner, read by checkVersionUpdate in the same order: auth, enabled,
 * version.
 */
internal object AuthStateCombinerHelper : Function3<AuthState, Boolean, VersionInfo, Triple<AuthState, Boolean, VersionInfo>> {
    override fun apply(authState: AuthState, chatEnabled: Boolean, updateInfo: VersionInfo): Triple<AuthState, Boolean, VersionInfo> {
        return Triple(authState, chatEnabled, updateInfo)
    }

}
