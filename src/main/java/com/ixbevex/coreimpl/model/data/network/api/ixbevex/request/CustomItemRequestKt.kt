/*
 * Maps a custom item to its request, copying the name and each media entry's type and URL.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.order.CustomItem

fun CustomItem.toCustomItemRequest(): CustomItemRequest {
    return CustomItemRequest(
        name = name,
        mediaList = mediaItems.map { CustomItemMedia(it.type, it.url) },
    )
}
