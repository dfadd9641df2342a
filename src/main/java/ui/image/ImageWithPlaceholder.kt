/*
 * Renders an ImageState, passing data to Image with the caller's modifier and drawing an empty
 * state as a solid-coloured box.
 */
package ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme5.AppTheme

@Composable
fun ImageWithPlaceholder(
    state: ImageState,
    modifier: Modifier = Modifier,
) {
  when (state) {
    is ImageState.Data -> Image(state.viewState, modifier)
    is ImageState.Empty -> {
      // Uses the theme's primary colour when no placeholder is set.
      val color = state.placeholder?.color ?: AppTheme.colorScheme.primary
      Box(
          modifier = modifier.background(color),
      )
    }
  }
}
