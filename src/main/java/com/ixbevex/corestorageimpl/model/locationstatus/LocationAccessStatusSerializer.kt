/*
 * Reads the stored location access status wrapper by parsing the input stream as protobuf, and
 * supplies a default for when nothing has been stored.
 */
package com.ixbevex.corestorageimpl.model.locationstatus

import com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus
import com.ixbevex.corestorageimpl.base.StorageSerializer
import com.google.protobuf.NullValue
import java.io.InputStream
import javax.inject.Inject

class LocationAccessStatusSerializer @Inject constructor(

) : StorageSerializer<OptionalStorageLocationAccessStatus> {

    /**
     * The default holds the null marker, so the mapper turns it into an empty Optional.
     */
    override val defaultValue: OptionalStorageLocationAccessStatus =
        OptionalStorageLocationAccessStatus.newBuilder()
            .setNull(NullValue.NULL_VALUE)
            .build()

    override fun read(input: InputStream): OptionalStorageLocationAccessStatus {
        return OptionalStorageLocationAccessStatus.parseFrom(input)
    }

}
