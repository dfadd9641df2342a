/*
 * Draws a Material3 icon button whose content is a single tinted drawable taken from the view
 * state, with the click handler and enabled flag passed through unchanged.
 */
package iconbutton

import androidx.compose.material3.IconButton as MaterialIconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
public fun IconButton(
  state: IconButtonViewState,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  onClick: () -> Unit
) {
  // No minimum touch target size around the icon
  CompositionLocalProvider(
      LocalMinimumInteractiveComponentSize provides Dp.Unspecified
  ) {
    // The size override covers only content inside this provider, so sizing elsewhere in the
    // screen is unaffected.
    MaterialIconButton(onClick, modifier, enabled) {
      Image(
          ImageViewState.Asset(ImageAsset(drawableRes = state.iconRes, tint = state.tint))
      )
    }
  }
}
