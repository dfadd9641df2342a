/*
 * Supplies the protobuf codec for the session-mode record: a fallback value and a parser for
 * stored bytes.
 */
package com.ixbevex.corestorageimpl.model.sessionmode

import com.ixbevex.corestorageimpl.StorageSessionModeOuterClass.StorageAppSessionMode
import com.ixbevex.corestorageimpl.StorageSessionModeOuterClass.StorageSessionMode.UNAUTHORIZED
import com.ixbevex.corestorageimpl.base.StorageSerializer
import java.io.InputStream
import javax.inject.Inject

class SessionModeSerializer @Inject constructor() : StorageSerializer<StorageAppSessionMode> {

    /**
     * Built once per instance and set to UNAUTHORIZED, which is the same value the mapper falls
     * back to for unknown modes.
     */
    override val defaultValue: StorageAppSessionMode =
        StorageAppSessionMode
            .newBuilder()
            .setSessionMode(UNAUTHORIZED)
            .build()

    /**
     * Malformed bytes make parseFrom throw rather than return the default.
     */
    override fun read(input: InputStream): StorageAppSessionMode =
        StorageAppSessionMode.parseFrom(input)
}
