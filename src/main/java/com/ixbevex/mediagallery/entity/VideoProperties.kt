/*
 * Holds a video's dimensions, MIME type string and a duration stored as a Double.
 */
package com.ixbevex.mediagallery.entity

import android.util.Size

data class VideoProperties(
  val size: Size,
  val mimeType: String,
  val duration: Double,
)
