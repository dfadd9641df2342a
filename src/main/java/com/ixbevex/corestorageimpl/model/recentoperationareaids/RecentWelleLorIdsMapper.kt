/*
 * Converts the stored protobuf message of recent ids to the app entity and back, carrying the id
 * list across in each direction.
 */
package com.ixbevex.corestorageimpl.model.recentoperationareaids

import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds
import com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds
import com.ixbevex.corestorageimpl.base.StorageMapper
import javax.inject.Inject

class RecentWelleLorIdsMapper @Inject constructor() :
    StorageMapper<StorageRecentWelleLorIds, RecentWelleLorIds> {

    /**
     * The repeated field is read as a list, so a message with no ids gives an entity with an empty
     * list.
     */
    override fun toAppEntity(value: StorageRecentWelleLorIds): RecentWelleLorIds =
        RecentWelleLorIds(
            welleLorIds = value.welleLorIdsList
        )

    /**
     * Passes the entity itself to addAllWelleLorIds, so RecentWelleLorIds must be
     * iterable over the ids.
     */
    override fun toStorageEntity(value: RecentWelleLorIds): StorageRecentWelleLorIds =
        StorageRecentWelleLorIds.newBuilder()
            .addAllWelleLorIds(value)
            .build()
}
