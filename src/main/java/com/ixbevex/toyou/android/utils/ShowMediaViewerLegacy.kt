/*
 * Maps order media items to the media viewer's Media entities, one to one and in the same order.
 */
package com.ixbevex.toyou.android.utils

import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.entity.MediaType
import com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem.MediaItem
import com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem.MediaItemType

/**
 * The item's single url is used as both the thumbnail and the full media url.
 */
fun MediaItem.toMedia() = Media(
    thumbnailUrl = url,
    type = when (type) {
        MediaItemType.IMAGE -> MediaType.IMAGE
        MediaItemType.VIDEO -> MediaType.VIDEO
    },
    url = url
)

fun List<MediaItem>.toMediaList() = map { it.toMedia() }
