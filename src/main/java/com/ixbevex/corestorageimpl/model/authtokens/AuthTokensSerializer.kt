/*
 * Reads the persisted auth-token message from a stream and supplies the value used when nothing
 * has been stored yet.
 */
package com.ixbevex.corestorageimpl.model.authtokens

import com.ixbevex.corestorageimpl.StorageAuthTokensOuterClass.OptionalStorageAuthTokens
import com.ixbevex.corestorageimpl.base.StorageSerializer
import com.google.protobuf.NullValue

import java.io.InputStream

import javax.inject.Inject

internal class AuthTokensSerializer @Inject constructor(): StorageSerializer<OptionalStorageAuthTokens>
{
    /**
     * The default is the null branch of the oneof, so AuthTokensMapper turns missing storage into
     * Optional.empty.
     */
    override val defaultValue: OptionalStorageAuthTokens =
        OptionalStorageAuthTokens.newBuilder()
            .setNull(NullValue.NULL_VALUE)
            .build()

    override fun read
                (
                    input: InputStream,
                ): OptionalStorageAuthTokens
    {
        // parseFrom consumes the whole stream. If the bytes are not a valid message it throws, and
        // this method does not catch it, so the caller receives the exception.
        return OptionalStorageAuthTokens.parseFrom(input)
    }
}
