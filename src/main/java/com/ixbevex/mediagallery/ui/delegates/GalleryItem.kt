/*
 * Immutable list entry for one media item, unselected by default.
 */
package com.ixbevex.mediagallery.ui.delegates

internal data class GalleryItem(
  val uri: String,
  val isVideo: Boolean,
  val selected: Boolean = false
)
