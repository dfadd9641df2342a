/*
 * Links a product id to the list of media items for it.
 */
package app.soldeto

import com.ixbevex.coreentity.entity.MediaItem

data class SelectedProductMedia(val productId: String, val media: List<MediaItem>)
