/*
 * Describes what image to draw and how it is framed: a remote Uri with an optional shimmer and Int
 * placeholder, or a local ImageAsset. Both variants also carry position, padding, background and
 * colour filter.
 */
package ui.image

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Fits the image centred, with no padding around it, unless a state says otherwise.
 */
internal val DefaultImagePosition = ImagePosition(ContentScale.Fit, Alignment.Center)
internal val DefaultImagePadding = PaddingValues(0.dp)

sealed interface ImageViewState {

  // Declared on the interface so that code can read framing from either variant without matching
  // on which one it has.
  val position: ImagePosition
  val imagePadding: PaddingValues
  val background: Background?
  val colorFilter: ColorFilter?

  data class Url(
      val value: Uri,
      val isShowShimmer: Boolean = false,
      val placeholder: Int? = null,
      override val position: ImagePosition = DefaultImagePosition,
      override val imagePadding: PaddingValues = DefaultImagePadding,
      override val background: Background? = null,
      override val colorFilter: ColorFilter? = null
  ) : ImageViewState

  // Has no shimmer or placeholder fields, which exist only on Url.
  data class Asset(
      val value: ImageAsset,
      override val position: ImagePosition = DefaultImagePosition,
      override val imagePadding: PaddingValues = DefaultImagePadding,
      override val background: Background? = null,
      override val colorFilter: ColorFilter? = null
  ) : ImageViewState
}
