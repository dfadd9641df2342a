/*
 * Draws a fixed-size circular badge showing the text from BadgeState, with theme colors by default
 * and test tags on both the box and the text.
 */
package app.badge

import J0.K
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import modifiers.withTestTag
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme

/**
 * Both color defaults are read from AppTheme at composition, so callers can override either one on
 * its own.
 */
@Composable
fun Badge(
  state: BadgeState,
  modifier: Modifier = Modifier,
  textColor: Color = AppTheme.colorScheme.onBadge(),
  backgroundColor: Color = AppTheme.colorScheme.badge()
) {

  // The caller's modifier comes first in the chain, and the size is 15 by 15 dp no matter how long
  // the text is.
  Box(
    modifier = modifier.withTestTag("layout1").size(15.dp, 15.dp)
      .background(
        color = backgroundColor,
        shape = CircleShape
      ),
    contentAlignment = Alignment.Center
  ) {

    // The 4 dp padding on each side leaves about 7 dp of the 15 dp width for the text.
    Text(
      TextViewState(K.a.c(currentComposer, K.b).c(), state.text, textColor, TextOverflow.b.a(), 1),
      Modifier
        .withTestTag("text")
        .align(Alignment.Center)
        .padding(start = 4.dp, end = 4.dp)
    )
  }
}
