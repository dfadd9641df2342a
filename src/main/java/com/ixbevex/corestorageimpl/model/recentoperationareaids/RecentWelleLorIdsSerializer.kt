/*
 * Tells the storage layer how to turn the recent-id protobuf bytes into a message, and what value
 * to use when nothing is stored yet.
 */
package com.ixbevex.corestorageimpl.model.recentoperationareaids

import com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds
import com.ixbevex.corestorageimpl.base.StorageSerializer
import java.io.InputStream
import javax.inject.Inject

class RecentWelleLorIdsSerializer @Inject constructor() :
    StorageSerializer<StorageRecentWelleLorIds> {

    /**
     * The empty message used when no data exists.
     */
    override val defaultValue: StorageRecentWelleLorIds = StorageRecentWelleLorIds
        .newBuilder()
        .addAllWelleLorIds(listOf())
        .build()

    /**
     * Malformed bytes make parseFrom throw, and nothing here catches it.
     */
    override fun read(input: InputStream): StorageRecentWelleLorIds =
        StorageRecentWelleLorIds.parseFrom(input)
}
