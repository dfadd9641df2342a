/*
 * Holds an image's pixel dimensions together with its MIME type string.
 */
package com.ixbevex.mediagallery.entity

import android.util.Size

data class ImageProperties(
  val size: Size,
  val mimeType: String,
)
