/*
 * Reads the stored WelleLor wrapper from protobuf bytes. When nothing is stored, it supplies the
 * null marker, which the mapper turns into an empty Optional.
 */
package com.ixbevex.corestorageimpl.model.wellelor

import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.OptionalStorageWelleLor
import com.ixbevex.corestorageimpl.base.StorageSerializer
import com.google.protobuf.NullValue
import java.io.InputStream
import javax.inject.Inject

internal class WelleLorSerializer @Inject constructor()
    : StorageSerializer<OptionalStorageWelleLor> {

    override fun read(input: InputStream): OptionalStorageWelleLor {
        // parseFrom throws InvalidProtocolBufferException on malformed bytes, and the exception
        // reaches the caller.
        return OptionalStorageWelleLor.parseFrom(input)
    }

    override val defaultValue: OptionalStorageWelleLor = OptionalStorageWelleLor.newBuilder()
        .setNull(NullValue.NULL_VALUE)
        .build()
}
