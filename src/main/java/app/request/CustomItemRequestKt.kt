/*
 * Turns a custom order item into its request form, keeping the name and converting each media item
 * into a CustomItemMedia built from its type and url, in the same order.
 */
package app.request

import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.order.MediaItem
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CustomItemMedia
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CustomItemRequest

fun CustomItem.toCustomItemRequest(): CustomItemRequest {
    val name: String = name
    val mediaItems: List<CustomItemMedia> = mediaItems.map<MediaItem, CustomItemMedia>({
        return@map CustomItemMedia(it.type, it.url)
    })
    return CustomItemRequest(name, mediaItems)
}
