/*
 * Converts the stored protobuf session-mode wrapper to the app's SessionMode and back. Reading is
 * lenient, while writing must name every app value, so each SessionMode survives a round trip
 * unchanged.
 */
package com.ixbevex.corestorageimpl.model.sessionmode

import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.corestorageimpl.StorageSessionModeOuterClass.StorageAppSessionMode
import com.ixbevex.corestorageimpl.StorageSessionModeOuterClass.StorageSessionMode
import com.ixbevex.corestorageimpl.base.StorageMapper
import javax.inject.Inject

class SessionModeMapper @Inject constructor() :
    StorageMapper<StorageAppSessionMode, SessionMode> {

    override fun toAppEntity(value: StorageAppSessionMode): SessionMode {
        // Anything other than AUTHORIZED or GUEST reads as UNAUTHORIZED, including UNAUTHORIZED
        // itself and any unrecognised enum number.
        return when (value.sessionMode) {
            StorageSessionMode.AUTHORIZED -> SessionMode.AUTHORIZED
            StorageSessionMode.GUEST -> SessionMode.GUEST
            else -> SessionMode.UNAUTHORIZED
        }
    }

    override fun toStorageEntity(value: SessionMode): StorageAppSessionMode {
        return StorageAppSessionMode
            .newBuilder()
            .setSessionMode(
                when (value) {
                    SessionMode.GUEST -> StorageSessionMode.GUEST
                    SessionMode.AUTHORIZED -> StorageSessionMode.AUTHORIZED
                    SessionMode.UNAUTHORIZED -> StorageSessionMode.UNAUTHORIZED
                }
            )
            .build()
    }
}
