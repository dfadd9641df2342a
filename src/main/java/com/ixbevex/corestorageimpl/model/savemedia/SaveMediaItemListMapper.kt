/*
 * Converts the stored protobuf list of saved media items into a list of app SaveMediaItem values
 * and back. Each element is mapped in order, and its media type is translated between the two
 * enums. Message ids pass through unchanged in both directions. Reading throws when a stored media
 * type is UNRECOGNIZED, the constant protobuf uses for enum numbers outside the known ones.
 */
package com.ixbevex.corestorageimpl.model.savemedia

import com.ixbevex.coreentity.entity.chat.MessageMediaType
import com.ixbevex.coreentity.entity.chat.SaveMediaItem
import com.ixbevex.corestorageimpl.StorageSaveMediaItems.StorageMessageMediaType
import com.ixbevex.corestorageimpl.StorageSaveMediaItems.StorageSaveMediaItem
import com.ixbevex.corestorageimpl.StorageSaveMediaItems.StorageSaveMediaItemList
import com.ixbevex.corestorageimpl.base.StorageMapper
import javax.inject.Inject

class SaveMediaItemListMapper @Inject constructor() :
    StorageMapper<StorageSaveMediaItemList, List<SaveMediaItem>> {

    /**
     * An empty stored list gives an empty list, and the result keeps the stored order of items.
     */
    override fun toAppEntity(value: StorageSaveMediaItemList): List<SaveMediaItem> {
        return value.itemsList.map {
            it.toAppEntity()
        }
    }

    override fun toStorageEntity(value: List<SaveMediaItem>): StorageSaveMediaItemList {
        return StorageSaveMediaItemList.newBuilder().addAllItems(
            value.map {
                it.toStorageEntity()
            }
        ).build()
    }

    private fun StorageSaveMediaItem.toAppEntity(): SaveMediaItem {
        return SaveMediaItem(
            this.messageId,
            this.messageMediaType.toAppEntity()
        )
    }

    private fun StorageMessageMediaType.toAppEntity(): MessageMediaType {
        return when (this) {
            StorageMessageMediaType.UNRECOGNIZED -> {
                // error throws IllegalStateException, so one unknown media type makes the whole
                // list conversion fail instead of dropping just that item.
                error("Can't parse MessageMediaType")
            }

            StorageMessageMediaType.IMAGE -> MessageMediaType.IMAGE
            StorageMessageMediaType.VIDEO -> MessageMediaType.VIDEO
        }
    }

    private fun MessageMediaType.toStorageEntity(): StorageMessageMediaType {
        return when (this) {
            MessageMediaType.IMAGE -> StorageMessageMediaType.IMAGE
            MessageMediaType.VIDEO -> StorageMessageMediaType.VIDEO
        }
    }

    private fun SaveMediaItem.toStorageEntity(): StorageSaveMediaItem {
        val saveMediaItem = this
        // The receiver is captured before apply because inside the builder block messageId and
        // messageMediaType refer to the builder's own properties.
        return StorageSaveMediaItem.newBuilder().apply {
            messageId = saveMediaItem.messageId
            messageMediaType = saveMediaItem.messageMediaType.toStorageEntity()
        }.build()
    }
}
