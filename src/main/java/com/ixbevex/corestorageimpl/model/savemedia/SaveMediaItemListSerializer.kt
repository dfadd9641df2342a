/*
 * Parses the saved media list from its protobuf binary form and supplies an empty list as the
 * default value.
 */
package com.ixbevex.corestorageimpl.model.savemedia

import com.ixbevex.corestorageimpl.StorageSaveMediaItems.StorageSaveMediaItemList
import com.ixbevex.corestorageimpl.base.StorageSerializer
import java.io.InputStream
import javax.inject.Inject

class SaveMediaItemListSerializer @Inject constructor() :
    StorageSerializer<StorageSaveMediaItemList> {
    override val defaultValue: StorageSaveMediaItemList =
        StorageSaveMediaItemList.newBuilder().addAllItems(listOf()).build()

    override fun read(input: InputStream): StorageSaveMediaItemList =
        StorageSaveMediaItemList.parseFrom(input)
}
