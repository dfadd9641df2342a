package com.ixbevex.mediagallery.entity

/* Contains the most useful media item properties for the library. */
data class MediaInfo(
  val uri: String,
  val type: MediaType,
) {

  /**
   * Computed once at construction from type, so it always agrees with the type passed in.
   */
  val isVideo: Boolean = type == MediaType.VIDEO
}
