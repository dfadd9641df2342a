package app.soldeto

import media.MediaItem

/**
 * Groups the chosen media items with the product id they belong to.
 */
data class SelectedProductMedia(val productId: String, val media: List<MediaItem>)
